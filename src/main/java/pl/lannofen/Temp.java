/*
 * Declares an empty class with no fields or methods.
 */
package pl.lannofen;

public class Temp {
	
}
