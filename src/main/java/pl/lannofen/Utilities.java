/*
 * Offers string helpers: a checksum of any object, a formatter that breaks a long digit string
 * into dashed groups, and a bracket replacer. checksum serialises the object with Java
 * serialization, hashes the bytes with SHA-1 and returns the digest as a positive decimal number,
 * so convertedChecksum can then split that result for display.
 */
package pl.lannofen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utilities {
    
 /**
  * The object must be serializable or writeObject throws; null returns an empty string.
  */
 public String checksum(Object obj) throws IOException,  NoSuchAlgorithmException{
     
     if(obj == null){
            return "";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        oos.close();

        MessageDigest m = MessageDigest.getInstance("SHA1");
        m.update(baos.toByteArray());
    
        // Signum 1 keeps the digest positive, and decimal output of 160 bits is at most 49 digits,
        // with fewer when the leading bytes are small.
        return new BigInteger(1, m.digest()).toString();
    }
 
 // Splits the checksum into dash-separated groups of ten characters
 public String convertedChecksum(String obj){
	 
	  String result = "";
      
	  // Branches are tried from longest to shortest; for a 49-digit checksum the output is four
	  // groups of ten and a final group of nine, and a string of 20 characters or fewer returns an
	  // empty string.
	  if(obj.length() > 60){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, 30) +
                "-" + obj.substring(30, 40) + "-" + obj.substring(40, 50) + "-" + obj.substring(50, 60) + "-" +
                obj.substring(60, obj.length());
      }else if(obj.length() > 50){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, 30) +
                "-" + obj.substring(30, 40) + "-" + obj.substring(40, 50) + "-" + obj.substring(50, obj.length());            
      }else if(obj.length() > 50){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, 30) +
                "-" + obj.substring(30, 40) + "-" + obj.substring(40, 50) + "-" + obj.substring(50, obj.length());           
      }else if(obj.length() > 40){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, 30) +
                "-" + obj.substring(30, 40) + "-" + obj.substring(40, obj.length()); 
      }else if(obj.length() > 30){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, 30) +
                "-" + obj.substring(30, obj.length());           
      }else if(obj.length() > 20){
        result = obj.substring(0, 10) + "-" + obj.substring(10, 20) + "-" + obj.substring(20, obj.length());
      }
	 
      return result;
 }
 
 /**
  * Each "(" becomes "_" and each ")" is removed, so "a(b)" becomes "a_b"; null gives an empty
  * string.
  */
 public String repleace(String obj){
	 String result = "";
      
     if(obj != null){
    	 result=  obj.replace("(", "_").replace(")", "");
     }
     
     return result;     
 } 
 
}
