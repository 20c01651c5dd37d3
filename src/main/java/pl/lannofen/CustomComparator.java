/*
 * Orders beneficiaries by ascending id, so the lead beneficiary with id 0 sorts first.
 */
package pl.lannofen;

import lannofen.conceptNote.data.Beneficiary;

import java.util.Comparator;

public class CustomComparator implements Comparator<Beneficiary> {   
    @Override   
    public int compare(Beneficiary b1, Beneficiary b2){    
        return b1.getId().compareTo(b2.getId());
    }   
}
