/*
 * Holds one beneficiary's identity, registration and cost-share data, plus per-field validation
 * flags that the XML mapping skips through @XmlTransient. The two amounts ue and own are
 * normalised by their setters so they are never null or negative and carry two decimal places.
 * getTotal and getPosition are derived on each call rather than stored, and the @DependsOn on
 * getTotal lets the ZK binder refresh the total whenever either amount is reported as changed.
 */
package lannofen.conceptNote.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

import org.zkoss.bind.annotation.DependsOn;

/**
 * With field access JAXB maps the fields directly, so getTotal and getPosition, which have no
 * backing field, are not written to the XML.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class Beneficiary implements Serializable{
    
	private static final long serialVersionUID = 7992534717408771871L;
	private Integer id;    
    private Integer beneficiaryType;
    private String originalyName;
    private String englishName;
    private String nationality;
    private String region;
    private String regionOther;    
    private String legalStatus;
    private String legalStatusOther;
    private String registrationAddress;
    /**
     * Both amounts start at zero and their setters never store null, so getTotal can add them
     * without a null check.
     */
    private BigDecimal ue = BigDecimal.ZERO;
    private BigDecimal own = BigDecimal.ZERO;
    //validation flags, not serialized
    @XmlTransient
    private boolean invalidOriginalyName = false;
    @XmlTransient
    private boolean invalidEnglishName = false;
    @XmlTransient
    private boolean invalidEnglishNameLanguage = false;
    @XmlTransient
    private boolean invalidNationality = false;
    @XmlTransient
    private boolean invalidRegion = false;
    @XmlTransient
    private boolean invalidRegionOther = false;
    @XmlTransient
    private boolean invalidLegalStatus = false;
    @XmlTransient
    private boolean invalidLegalStatusOther = false;

    /**
     * A no-argument constructor is needed by JAXB to create instances when reading XML; fields
     * keep their initial values until set.
     */
    public Beneficiary(){
        
    }

    /**
     * An id of 0 makes this the lead beneficiary in getPosition; any other id is shown as a
     * numbered beneficiary.
     */
    public Beneficiary(Integer beneficiaryType, Integer id) {
        this.beneficiaryType = beneficiaryType;
        this.id = id;
    }
    
    public Integer getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(Integer beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public String getOriginalyName() {
        return originalyName;
    }

    public void setOriginalyName(String originalyName) {
        this.originalyName = originalyName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(String legalStatus) {
        this.legalStatus = legalStatus;
    }
    
    public String getLegalStatusOther() {
        return legalStatusOther;
    }

    public void setLegalStatusOther(String legalStatusOther) {
        this.legalStatusOther = legalStatusOther;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public boolean isInvalidOriginalyName() {
        return invalidOriginalyName;
    }

    public void setInvalidOriginalyName(boolean invalidOriginalyName) {
        this.invalidOriginalyName = invalidOriginalyName;
    }

    public boolean isInvalidEnglishName() {
        return invalidEnglishName;
    }

    public void setInvalidEnglishName(boolean invalidEnglishName) {
        this.invalidEnglishName = invalidEnglishName;
    }

    public boolean isInvalidEnglishNameLanguage() {
        return invalidEnglishNameLanguage;
    }

    public void setInvalidEnglishNameLanguage(boolean invalidEnglishNameLanguage) {
        this.invalidEnglishNameLanguage = invalidEnglishNameLanguage;
    }

    public boolean isInvalidNationality() {
        return invalidNationality;
    }

    public void setInvalidNationality(boolean invalidNationality) {
        this.invalidNationality = invalidNationality;
    }

    public boolean isInvalidLegalStatus() {
        return invalidLegalStatus;
    }

    public void setInvalidLegalStatus(boolean invalidLegalStatus) {
        this.invalidLegalStatus = invalidLegalStatus;
    }
    
    public boolean isInvalidLegalStatusOther() {
        return invalidLegalStatusOther;
    }

    public void setInvalidLegalStatusOther(boolean invalidLegalStatusOther) {
        this.invalidLegalStatusOther = invalidLegalStatusOther;
    }
    
    public BigDecimal getUe() {
        return ue;
    }

    /**
     * Null and negative inputs both become zero, and any other value is rounded half-up to two
     * decimals, for example 10.005 becomes 10.01, 3 becomes 3.00 and -5 becomes 0.
     */
    public void setUe(BigDecimal ue) {
        if(ue == null){
            this.ue = BigDecimal.ZERO;
        }else if(ue.compareTo(BigDecimal.ZERO) < 0){
            this.ue = BigDecimal.ZERO;
        }else{
            this.ue = ue.setScale(2, RoundingMode.HALF_UP);
        }
    }

    public BigDecimal getOwn() {
        return own;
    }

    /**
     * Follows the same rules as setUe: null or negative gives zero, otherwise the value is scaled
     * to two decimals half-up, so 7.444 becomes 7.44.
     */
    public void setOwn(BigDecimal own) {
        if(own == null){
            this.own = BigDecimal.ZERO;
        }else if(own.compareTo(BigDecimal.ZERO) < 0){
            this.own = BigDecimal.ZERO;
        }else{
            this.own = own.setScale(2, RoundingMode.HALF_UP);
        }
    }

    /**
     * Computed on every call from the two stored amounts, for example ue 100.00 and own 25.50 give
     * 125.50; the annotation makes the binder reload it when ue or own is notified.
     */
    @DependsOn({"ue", "own"})
    public BigDecimal getTotal() {
        return ue.add(own);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The Integer id is unboxed for the comparison, so a null id throws NullPointerException; id 0
     * gives "Lead beneficiary" and id 3 gives "Beneficiary 3".
     */
    public String getPosition(){
        if(id == 0){
            return "Lead beneficiary";
        }else{
            return "Beneficiary " + id;
        }
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionOther() {
        return regionOther;
    }

    public void setRegionOther(String regionOther) {
        this.regionOther = regionOther;
    }

    public boolean isInvalidRegion() {
        return invalidRegion;
    }

    public void setInvalidRegion(boolean invalidRegion) {
        this.invalidRegion = invalidRegion;
    }

    public boolean isInvalidRegionOther() {
        return invalidRegionOther;
    }

    public void setInvalidRegionOther(boolean invalidRegionOther) {
        this.invalidRegionOther = invalidRegionOther;
    }
    
}
