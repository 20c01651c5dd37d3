/*
 * Holds one concept note as a mutable bean. JAXB writes it to XML and reads it back through its
 * fields, while ZK data binding edits it through its getters and setters. Budget setters turn null
 * or negative amounts into zero and round other amounts to two decimals. The partnership amount is
 * additionally capped at 5000. Direct, eligible, total and other costs are not stored: they are
 * recomputed from the budget fields on every call, and @DependsOn tells ZK which property changes
 * should refresh each one. Location choices are kept as a Boolean flag per region plus a free-text
 * area string.
 */
package lannofen.conceptNote.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.zkoss.bind.annotation.DependsOn;

/**
 * Because access is by field, JAXB fills the private fields directly when unmarshalling, so the
 * clamping and rounding in the setters does not run on values read from XML. Computed getters such
 * as getTotalCost have no backing field and so are not written to the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ConceptNote implements Serializable{
	
	/**
	 * Fixed so that Java serialization of a stored note still matches this class layout; changing
	 * the field set without changing this value risks mismatched reads.
	 */
	private static final long serialVersionUID = 7776794118343257296L;

	/**
	 * With nillable=true, a null call number is written as an element marked xsi:nil rather than
	 * left out of the XML.
	 */
	@XmlElement(nillable=true)
	private String callNumber;
	/**
	 * The deadline, objective, priority and title fields are plain values with no checks in their
	 * setters, so null is kept as is.
	 */
	private Date submisionDeadline;
	private String thematicObjective;
	private String programmePriority;
	private String projectTitle;
	/**
	 * The wrapper puts all beneficiaries under one beneficiaries element, and each item uses the
	 * element name given below.
	 */
	@XmlElementWrapper(name="beneficiaries")
	@XmlElement(name="beneficiariary")
	private List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
	/**
	 * Stored as a string, so no numeric range is enforced here; it starts at "1" for a new note.
	 */
	private String projectLength = "1";
	/**
	 * The budget amounts below start at zero rather than null, so the cost sums can add them
	 * without null checks as long as values arrive through the setters.
	 */
	private BigDecimal infrastructureComponent = BigDecimal.ZERO;
	private BigDecimal partnership = BigDecimal.ZERO;
	/**
	 * Unlike the budget amounts, this rate has a setter that stores whatever it is given, with no
	 * clamping or rounding.
	 */
	private BigDecimal euRate = BigDecimal.ZERO;
	//Zaznaczone woj. do lokalizacji
	private Boolean poland = false;
	/**
	 * Each region has a Boolean flag and an area string that starts empty. Flag setters accept
	 * null because the type is boxed, so readers should not assume the value is true or false.
	 */
	private Boolean podlaskie = false;
	private String podlaskieArea = "";
	private Boolean mazowieckie = false;
	private String mazowieckieArea = "";
	private Boolean lubelskie = false;
	private String lubelskieArea = "";
	private Boolean podkarpackie = false;
	private String podkarpackieArea = "";
	private Boolean polandOther = false;
	/**
	 * The "other" region names default to null, while the matching area strings default to empty,
	 * except otherArea, which also starts null.
	 */
	private String polandOtherRegion;
	private String polandOtherArea = "";
	private Boolean belarus = false;
	private Boolean grodno = false;
	private String grodnoArea = "";
	private Boolean brest = false;
	private String brestArea = "";
	private Boolean minsk = false;
	private String minskArea = "";
	private Boolean gomel = false;
	private String gomelArea = "";
	private Boolean belarusOther = false;
	private String belarusOtherRegion;
	private String belarusOtherArea = "";
	private Boolean ukraine = false;
	private Boolean lvivska = false;
	private String lvivskaArea = "";
	private Boolean volynska = false;
	private String volynskaArea = "";
	private Boolean zakarpatska = false;
	private String zakarpatskaArea = "";
	private Boolean rivnenska = false;
	private String rivnenskaArea = "";
	private Boolean ternopilska = false;
	private String ternopilskaArea = "";
	private Boolean ivanoFrankivska = false;
	private String ivanoFrankivskaArea = "";
	private Boolean ukraineOther = false;
	private String ukraineOtherRegion;
	private String ukraineOtherArea = "";
	private Boolean other = false;
	private String otherRegion;
	private String otherArea; //poza program area
	private String projektSumary;
	//Problem Analysis
	private String briefAnalisys;
	private String problemsRelevance;
	private String thematicRelevance;
	//Horizontal Principles:
	private String borderImpact;
	private String environmentalSustainability;
	private String environmentalSustainabilityDesc;
	private String humanRights;
	private String humanRightsDesc;
	private String genderEquality;
	private String genderEqualityDesc;
	private String hiv;
	private String hivDesc;
	private String democracy;
	private String democracyDesc;
	
	//Logical Framework
	// General objective:
	private String overallObjective; //=Project purpose
	//Specyfic Objectives:
	private String specificObjective01;
	private String specificObjective02;
	private String specificObjective03;
	/**
	 * Key activities are written as keyActivity elements inside a keyActivities wrapper, and the
	 * list starts empty.
	 */
	@XmlElementWrapper(name="keyActivities")
	@XmlElement(name="keyActivity")
	private List<KeyActivity> keyActivities = new ArrayList<KeyActivity>();
	// Cross-Border Cooperation Programme
	@XmlElementWrapper(name="outputIndicatorsProgram")
	@XmlElement(name="outputIndicator")
	private List<OutputIndicator> outputIndicatorsProgram = new ArrayList<OutputIndicator>();
	/**
	 * Both output indicator lists use the same item element name, so only the wrapper names
	 * outputIndicatorsProgram and outputIndicatorsSugested keep the two lists apart in the XML.
	 */
	@XmlElementWrapper(name="outputIndicatorsSugested")
	@XmlElement(name="outputIndicator")
	private List<OutputIndicator> outputIndicatorsSugested = new ArrayList<OutputIndicator>();
	@XmlElementWrapper(name="resultIndicatorsProgram")
	@XmlElement(name="resultIndicator")
	private List<ResultIndicator> resultIndicatorsProgram = new ArrayList<ResultIndicator>();
	/**
	 * As with the output lists, the two result indicator lists are told apart only by their
	 * wrapper element names.
	 */
	@XmlElementWrapper(name="resultIndicatorsSugested")
	@XmlElement(name="resultIndicator")
	private List<ResultIndicator> resultIndicatorsSugested = new ArrayList<ResultIndicator>();
//	Additional Information
	private String partnershipComposition;
	// Indicative Budget
	private BigDecimal staff = BigDecimal.ZERO;
	/**
	 * Together with staff above, these four amounts feed getDirectCost, getDirectEligibleCost,
	 * getTotalCost and getOtherCosts.
	 */
	private BigDecimal travel = BigDecimal.ZERO;
	private BigDecimal equipment = BigDecimal.ZERO;
	private BigDecimal services = BigDecimal.ZERO;
	private BigDecimal administrative = BigDecimal.ZERO;
	//Dates
	private Date creationDate;
	/**
	 * Set only by the second constructor or the setters; nothing in this class updates it
	 * automatically on change.
	 */
	private Date updateDate;
	
	/**
	 * A new note starts in the "DRAFT" status; the setter accepts any string, so no status
	 * transitions are enforced here.
	 */
	private  String documentStatus = "DRAFT";
	/**
	 * These totals are stored values rather than computed ones. Their setters keep any value,
	 * including null or negative, with no rounding.
	 */
	private BigDecimal totalEu = BigDecimal.ZERO;
	private BigDecimal totalOwn = BigDecimal.ZERO;
//	Persons For Contact
	private String person1;
	private String address1;	
	private String phoneNumber1;
	private String faxNumber1;
	private String personEmail1;
	private String person2;
	private String address2;	
	private String phoneNumber2;
	private String faxNumber2;
	private String personEmail2;
	/**
	 * Has no getter or setter, but field access still writes it to XML. A value read from XML
	 * replaces this default.
	 */
	private String version = "v.1.5(20161027)";
	
	/**
	 * A no-argument constructor is required for JAXB to create instances while unmarshalling; both
	 * dates stay null here.
	 */
	public ConceptNote(){
		super();
	}
	
	/**
	 * Sets both dates at creation and leaves every other field at its default.
	 */
	public ConceptNote(Date creationDate, Date updateDate){
		super();
		this.creationDate = creationDate;
		this.updateDate = updateDate;
	}
	
	public String getCallNumber() {
		return callNumber;
	}
	public void setCallNumber(String callNumber) {
		this.callNumber = callNumber;
	}
	public Date getSubmisionDeadline() {
		return submisionDeadline;
	}
	public void setSubmisionDeadline(Date submisionDeadline) {
		this.submisionDeadline = submisionDeadline;
	}
	public String getThematicObjective() {
		return thematicObjective;
	}
	public void setThematicObjective(String thematicObjective) {
		this.thematicObjective = thematicObjective;
	}
	public String getProgrammePriority() {
		return programmePriority;
	}
	public void setProgrammePriority(String programmePriority) {
		this.programmePriority = programmePriority;
	}
	public String getProjectTitle() {
		return projectTitle;
	}
	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}
	/**
	 * Returns the list held by the note rather than a copy, so adding to or removing from it
	 * changes this note directly.
	 */
	public List<Beneficiary> getBeneficiaries() {
		return beneficiaries;
	}
	/**
	 * Keeps the given list reference, which may be null, and replaces the default empty list.
	 */
	public void setBeneficiaries(List<Beneficiary> beneficiaries) {
		this.beneficiaries = beneficiaries;
	}
	public String getProjectLength() {
		return projectLength;
	}
	public void setProjectLength(String projectLength) {
		this.projectLength = projectLength;
	}
	public BigDecimal getInfrastructureComponent() {
		return infrastructureComponent;
	}
	/**
	 * Null or negative input becomes zero, and anything else is rounded half-up to two decimals.
	 * For example, 1234.565 becomes 1234.57 and -10 becomes 0.
	 */
	public void setInfrastructureComponent(BigDecimal infrastructureComponent) {
		if(infrastructureComponent==null){
			this.infrastructureComponent = BigDecimal.ZERO;
		}else{
			if(infrastructureComponent.compareTo(BigDecimal.ZERO)<0){
				this.infrastructureComponent = BigDecimal.ZERO;
			}else{
				this.infrastructureComponent = infrastructureComponent.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}
	public BigDecimal getPartnership() {
		return partnership;
	}
	/**
	 * Clamps the value to the range 0 to 5000. For example, 7000 becomes 5000 with scale 0, -1
	 * becomes 0, and 4999.995 rounds half-up to 5000.00. The upper check runs before rounding, so
	 * 5000.004 becomes 5000.00.
	 */
	public void setPartnership(BigDecimal partnership) {
		if(partnership==null){
			this.partnership  = BigDecimal.ZERO;
		}else{
			if(partnership.compareTo(new BigDecimal(5000))>0){
				this.partnership  = new BigDecimal(5000);
			}else{
				if(partnership.compareTo(BigDecimal.ZERO)<0){
					this.partnership  = BigDecimal.ZERO;
				}else{					
					this.partnership = partnership.setScale(2, RoundingMode.HALF_UP);
				}
			}
		}
	}
	public String getPartnershipString() {
		// compareTo ignores scale, so both 5000 and 5000.00 match here. Any other amount, such as
		// 2500.00, is shown as the zero label.
		if(partnership.compareTo(new BigDecimal(5000))==0){
			return "5 000,00 €";
		}else{
			return "0,00 €";
		}
	}
	/**
	 * Maps the display string back to an amount. Only an exact match of the 5000 label gives 5000,
	 * and any other string gives zero. A null argument throws NullPointerException because
	 * compareTo is called on it.
	 */
	public void setPartnershipString(String partnership) {
		if(partnership.compareTo("5 000,00 €")==0){
			this.partnership = new BigDecimal(5000);
		}else{
			this.partnership = BigDecimal.ZERO;
		}
	}
	/**
	 * ZK recomputes this value whenever any listed property changes. infrastructureComponent
	 * appears twice, which makes no difference to the refresh.
	 */
	@DependsOn({"staff", "travel", "equipment", "services", "infrastructureComponent", "administrative", "infrastructureComponent", "partnership"})
	public BigDecimal getOtherCosts() {
		// Comes out as staff + travel + equipment + services + administrative minus partnership,
		// because the infrastructure amount added in the total is subtracted again. For example,
		// amounts of 1000, 200, 300, 400, infrastructure 2000 and administrative 100 give a total
		// of 4000. With a partnership of 0 the result is 2000. With a partnership of 5000 the
		// result is -3000, since nothing here stops it going below zero.
		return getTotalCost().subtract(infrastructureComponent).subtract(partnership);
	}
	
	public Date getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * The location flag accessors pass values straight through. Selecting a country flag does not
	 * set or clear its region flags, so keeping them consistent is left to the caller.
	 */
	public Boolean getPoland() {
		return poland;
	}

	public void setPoland(Boolean poland) {
		this.poland = poland;
	}

	public Boolean getPodlaskie() {
		return podlaskie;
	}

	public void setPodlaskie(Boolean podlaskie) {
		this.podlaskie = podlaskie;
	}

	public Boolean getMazowieckie() {
		return mazowieckie;
	}

	public void setMazowieckie(Boolean mazowieckie) {
		this.mazowieckie = mazowieckie;
	}

	public Boolean getLubelskie() {
		return lubelskie;
	}

	public void setLubelskie(Boolean lubelskie) {
		this.lubelskie = lubelskie;
	}

	public Boolean getPodkarpackie() {
		return podkarpackie;
	}

	public void setPodkarpackie(Boolean podkarpackie) {
		this.podkarpackie = podkarpackie;
	}

	public Boolean getBelarus() {
		return belarus;
	}

	public void setBelarus(Boolean belarus) {
		this.belarus = belarus;
	}

	public Boolean getGrodno() {
		return grodno;
	}

	public void setGrodno(Boolean grodno) {
		this.grodno = grodno;
	}

	public Boolean getBrest() {
		return brest;
	}

	public void setBrest(Boolean brest) {
		this.brest = brest;
	}

	public Boolean getMinsk() {
		return minsk;
	}

	public void setMinsk(Boolean minsk) {
		this.minsk = minsk;
	}

	public Boolean getGomel() {
		return gomel;
	}

	public void setGomel(Boolean gomel) {
		this.gomel = gomel;
	}

	public Boolean getUkraine() {
		return ukraine;
	}

	public void setUkraine(Boolean ukraine) {
		this.ukraine = ukraine;
	}

	public Boolean getLvivska() {
		return lvivska;
	}

	public void setLvivska(Boolean lvivska) {
		this.lvivska = lvivska;
	}

	public Boolean getVolynska() {
		return volynska;
	}

	public void setVolynska(Boolean volynska) {
		this.volynska = volynska;
	}

	public Boolean getZakarpatska() {
		return zakarpatska;
	}

	public void setZakarpatska(Boolean zakarpatska) {
		this.zakarpatska = zakarpatska;
	}

	public Boolean getRivnenska() {
		return rivnenska;
	}

	public void setRivnenska(Boolean rivnenska) {
		this.rivnenska = rivnenska;
	}

	public Boolean getTernopilska() {
		return ternopilska;
	}

	public void setTernopilska(Boolean ternopilska) {
		this.ternopilska = ternopilska;
	}

	public Boolean getIvanoFrankivska() {
		return ivanoFrankivska;
	}

	public void setIvanoFrankivska(Boolean ivanoFrankivska) {
		this.ivanoFrankivska = ivanoFrankivska;
	}

	public Boolean getOther() {
		return other;
	}

	public void setOther(Boolean other) {
		this.other = other;
	}

	public String getProjektSumary() {
		return projektSumary;
	}

	public String getOtherRegion() {
		return otherRegion;
	}

	public void setOtherRegion(String otherRegion) {
		this.otherRegion = otherRegion;
	}

	public String getOtherArea() {
		return otherArea;
	}

	public void setOtherArea(String otherArea) {
		this.otherArea = otherArea;
	}

	/**
	 * Stores the summary text unchanged; its getter sits further up beside the other-region
	 * accessors.
	 */
	public void setProjektSumary(String projektSumary) {
		this.projektSumary = projektSumary;
	}

	public String getBriefAnalisys() {
		return briefAnalisys;
	}

	public void setBriefAnalisys(String briefAnalisys) {
		this.briefAnalisys = briefAnalisys;
	}

	public String getProblemsRelevance() {
		return problemsRelevance;
	}

	public void setProblemsRelevance(String problemsRelevance) {
		this.problemsRelevance = problemsRelevance;
	}

	public String getThematicRelevance() {
		return thematicRelevance;
	}

	public void setThematicRelevance(String thematicRelevance) {
		this.thematicRelevance = thematicRelevance;
	}

	public String getBorderImpact() {
		return borderImpact;
	}

	public void setBorderImpact(String borderImpact) {
		this.borderImpact = borderImpact;
	}

	public String getEnvironmentalSustainability() {
		return environmentalSustainability;
	}

	public void setEnvironmentalSustainability(String environmentalSustainability) {
		this.environmentalSustainability = environmentalSustainability;
	}

	public String getHumanRights() {
		return humanRights;
	}

	public void setHumanRights(String humanRights) {
		this.humanRights = humanRights;
	}

	public String getGenderEquality() {
		return genderEquality;
	}

	public void setGenderEquality(String genderEquality) {
		this.genderEquality = genderEquality;
	}

	public String getHiv() {
		return hiv;
	}

	public void setHiv(String hiv) {
		this.hiv = hiv;
	}

	public String getDemocracy() {
		return democracy;
	}

	public void setDemocracy(String democracy) {
		this.democracy = democracy;
	}

	public String getEnvironmentalSustainabilityDesc() {
		return environmentalSustainabilityDesc;
	}

	public void setEnvironmentalSustainabilityDesc(String environmentalSustainabilityDesc) {
		this.environmentalSustainabilityDesc = environmentalSustainabilityDesc;
	}

	public String getHumanRightsDesc() {
		return humanRightsDesc;
	}

	public void setHumanRightsDesc(String humanRightsDesc) {
		this.humanRightsDesc = humanRightsDesc;
	}

	public String getGenderEqualityDesc() {
		return genderEqualityDesc;
	}

	public void setGenderEqualityDesc(String genderEqualityDesc) {
		this.genderEqualityDesc = genderEqualityDesc;
	}

	public String getHivDesc() {
		return hivDesc;
	}

	public void setHivDesc(String hivDesc) {
		this.hivDesc = hivDesc;
	}

	public String getDemocracyDesc() {
		return democracyDesc;
	}

	public void setDemocracyDesc(String democracyDesc) {
		this.democracyDesc = democracyDesc;
	}

	/**
	 * Returns the live key activity list, so edits to it are made on this note.
	 */
	public List<KeyActivity> getKeyActivities() {
		return keyActivities;
	}

	public void setKeyActivities(List<KeyActivity> keyActivities) {
		this.keyActivities = keyActivities;
	}

	public List<OutputIndicator> getOutputIndicatorsProgram() {
		return outputIndicatorsProgram;
	}

	/**
	 * Replaces the list reference outright. Passing null leaves a null list that JAXB and callers
	 * then have to handle.
	 */
	public void setOutputIndicatorsProgram(List<OutputIndicator> outputIndicatorsProgram) {
		this.outputIndicatorsProgram = outputIndicatorsProgram;
	}

	public List<OutputIndicator> getOutputIndicatorsSugested() {
		return outputIndicatorsSugested;
	}

	public void setOutputIndicatorsSugested(List<OutputIndicator> outputIndicatorsSugested) {
		this.outputIndicatorsSugested = outputIndicatorsSugested;
	}

	public List<ResultIndicator> getResultIndicatorsProgram() {
		return resultIndicatorsProgram;
	}

	public void setResultIndicatorsProgram(List<ResultIndicator> resultIndicatorsProgram) {
		this.resultIndicatorsProgram = resultIndicatorsProgram;
	}

	public List<ResultIndicator> getResultIndicatorsSugested() {
		return resultIndicatorsSugested;
	}

	public void setResultIndicatorsSugested(List<ResultIndicator> resultIndicatorsSugested) {
		this.resultIndicatorsSugested = resultIndicatorsSugested;
	}

	public Boolean getPolandOther() {
		return polandOther;
	}

	public void setPolandOther(Boolean polandOther) {
		this.polandOther = polandOther;
	}

	public Boolean getBelarusOther() {
		return belarusOther;
	}

	public void setBelarusOther(Boolean belarusOther) {
		this.belarusOther = belarusOther;
	}

	public Boolean getUkraineOther() {
		return ukraineOther;
	}

	public void setUkraineOther(Boolean ukraineOther) {
		this.ukraineOther = ukraineOther;
	}

	public String getOverallObjective() {
		return overallObjective;
	}

	public void setOverallObjective(String overallObjective) {
		this.overallObjective = overallObjective;
	}

	public String getSpecificObjective01() {
		return specificObjective01;
	}

	public void setSpecificObjective01(String specificObjective01) {
		this.specificObjective01 = specificObjective01;
	}

	public String getSpecificObjective02() {
		return specificObjective02;
	}

	public void setSpecificObjective02(String specificObjective02) {
		this.specificObjective02 = specificObjective02;
	}

	public String getSpecificObjective03() {
		return specificObjective03;
	}

	public void setSpecificObjective03(String specificObjective03) {
		this.specificObjective03 = specificObjective03;
	}

	public String getPartnershipComposition() {
		return partnershipComposition;
	}

	public void setPartnershipComposition(String partnershipComposition) {
		this.partnershipComposition = partnershipComposition;
	}

	public String getPodlaskieArea() {
		return podlaskieArea;
	}

	public void setPodlaskieArea(String podlaskieArea) {
		this.podlaskieArea = podlaskieArea;
	}

	public String getMazowieckieArea() {
		return mazowieckieArea;
	}

	public void setMazowieckieArea(String mazowieckieArea) {
		this.mazowieckieArea = mazowieckieArea;
	}

	public String getLubelskieArea() {
		return lubelskieArea;
	}

	public void setLubelskieArea(String lubelskieArea) {
		this.lubelskieArea = lubelskieArea;
	}

	public String getPodkarpackieArea() {
		return podkarpackieArea;
	}

	public void setPodkarpackieArea(String podkarpackieArea) {
		this.podkarpackieArea = podkarpackieArea;
	}

	public String getPolandOtherRegion() {
		return polandOtherRegion;
	}

	public void setPolandOtherRegion(String polandOtherRegion) {
		this.polandOtherRegion = polandOtherRegion;
	}

	public String getPolandOtherArea() {
		return polandOtherArea;
	}

	public void setPolandOtherArea(String polandOtherArea) {
		this.polandOtherArea = polandOtherArea;
	}

	public String getGrodnoArea() {
		return grodnoArea;
	}

	public void setGrodnoArea(String grodnoArea) {
		this.grodnoArea = grodnoArea;
	}

	public String getBrestArea() {
		return brestArea;
	}

	public void setBrestArea(String brestArea) {
		this.brestArea = brestArea;
	}

	public String getMinskArea() {
		return minskArea;
	}

	public void setMinskArea(String minskArea) {
		this.minskArea = minskArea;
	}

	public String getGomelArea() {
		return gomelArea;
	}

	public void setGomelArea(String gomelArea) {
		this.gomelArea = gomelArea;
	}

	public String getBelarusOtherRegion() {
		return belarusOtherRegion;
	}

	public void setBelarusOtherRegion(String belarusOtherRegion) {
		this.belarusOtherRegion = belarusOtherRegion;
	}

	public String getBelarusOtherArea() {
		return belarusOtherArea;
	}

	public void setBelarusOtherArea(String belarusOtherArea) {
		this.belarusOtherArea = belarusOtherArea;
	}

	public String getLvivskaArea() {
		return lvivskaArea;
	}

	public void setLvivskaArea(String lvivskaArea) {
		this.lvivskaArea = lvivskaArea;
	}

	public String getVolynskaArea() {
		return volynskaArea;
	}

	public void setVolynskaArea(String volynskaArea) {
		this.volynskaArea = volynskaArea;
	}

	public String getZakarpatskaArea() {
		return zakarpatskaArea;
	}

	public void setZakarpatskaArea(String zakarpatskaArea) {
		this.zakarpatskaArea = zakarpatskaArea;
	}

	public String getRivnenskaArea() {
		return rivnenskaArea;
	}

	public void setRivnenskaArea(String rivnenskaArea) {
		this.rivnenskaArea = rivnenskaArea;
	}

	public String getTernopilskaArea() {
		return ternopilskaArea;
	}

	public void setTernopilskaArea(String ternopilskaArea) {
		this.ternopilskaArea = ternopilskaArea;
	}

	public String getIvanoFrankivskaArea() {
		return ivanoFrankivskaArea;
	}

	public void setIvanoFrankivskaArea(String ivanoFrankivskaArea) {
		this.ivanoFrankivskaArea = ivanoFrankivskaArea;
	}

	public String getUkraineOtherRegion() {
		return ukraineOtherRegion;
	}

	public void setUkraineOtherRegion(String ukraineOtherRegion) {
		this.ukraineOtherRegion = ukraineOtherRegion;
	}

	public String getUkraineOtherArea() {
		return ukraineOtherArea;
	}

	public void setUkraineOtherArea(String ukraineOtherArea) {
		this.ukraineOtherArea = ukraineOtherArea;
	}

	public BigDecimal getStaff() {
		return staff;
	}

	/**
	 * Uses the same normalization as the other budget setters: null and negatives become zero, and
	 * other values are rounded half-up to two decimals, so 99.994 becomes 99.99.
	 */
	public void setStaff(BigDecimal staff) {
		if(staff==null){
			this.staff = BigDecimal.ZERO;
		}else{
			if(staff.compareTo(BigDecimal.ZERO)<0){
				this.staff = BigDecimal.ZERO;
			}else{
				this.staff = staff.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}

	public BigDecimal getTravel() {
		return travel;
	}

	public void setTravel(BigDecimal travel) {
		if(travel==null){
			this.travel = BigDecimal.ZERO;
		}else{
			if(travel.compareTo(BigDecimal.ZERO)<0){
				this.travel = BigDecimal.ZERO;
			}else{
				this.travel = travel.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}

	public BigDecimal getEquipment() {
		return equipment;
	}

	/**
	 * Equipment follows the same rule: for example, 0.005 rounds half-up to 0.01, and -0.01
	 * becomes zero.
	 */
	public void setEquipment(BigDecimal equipment) {
		if(equipment == null){
			this.equipment = BigDecimal.ZERO;
		}else{
			if(equipment.compareTo(BigDecimal.ZERO)<0){
				this.equipment = BigDecimal.ZERO;
			}else{
				this.equipment = equipment.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}

	public BigDecimal getServices() {
		return services;
	}

	public void setServices(BigDecimal services) {
		if(services==null){
			this.services = BigDecimal.ZERO;
		}else{
			if(services.compareTo(BigDecimal.ZERO)<0){
				this.services = BigDecimal.ZERO;
			}else{
				this.services = services.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}

	@DependsOn({ "staff", "travel", "equipment", "services"})
	public BigDecimal getDirectCost() {
		// Sums only the four direct categories. Each addend keeps scale 2 when set through a
		// setter, so the sum also has two decimals. For example, 1000.00 + 200.00 + 300.00 +
		// 400.00 gives 1900.00.
		return staff.add(travel).add(equipment).add(services);
	}

	/**
	 * Adds the infrastructure amount to the direct cost, so the example above plus 2000.00 gives
	 * 3900.00.
	 */
	@DependsOn({ "staff", "travel", "equipment", "services", "infrastructureComponent"})
	public BigDecimal getDirectEligibleCost() {
		// Repeats the direct cost sum instead of calling getDirectCost, so any change to the
		// direct categories must be made in both places.
		return staff.add(travel).add(equipment).add(services)
				.add(infrastructureComponent);
	}

	public BigDecimal getAdministrative() {
		return administrative;
	}

	/**
	 * Administrative costs have no upper bound here. They are only floored at zero and rounded to
	 * two decimals.
	 */
	public void setAdministrative(BigDecimal administrative) {
		if(administrative==null){
			this.administrative = BigDecimal.ZERO;
		}else{
			if(administrative.compareTo(BigDecimal.ZERO)<0){
				this.administrative = BigDecimal.ZERO;
			}else{
				this.administrative = administrative.setScale(2, RoundingMode.HALF_UP);
			}
		}
	}

	@DependsOn({ "staff", "travel", "equipment", "services", "infrastructureComponent", "administrative"})
	public BigDecimal getTotalCost() {
		// The eligible cost plus administrative costs. The earlier example with administrative
		// 100.00 gives 4000.00. getOtherCosts builds on this value, so changes here affect it too.
		return staff.add(travel).add(equipment).add(services)
				.add(infrastructureComponent).add(administrative);
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	public BigDecimal getTotalEu() {
		return totalEu;
	}

	/**
	 * Stored unchanged and not derived from the budget, so it can differ from getTotalCost and
	 * euRate unless the caller keeps them aligned.
	 */
	public void setTotalEu(BigDecimal totalEu) {
		this.totalEu = totalEu;
	}

	public BigDecimal getTotalOwn() {
		return totalOwn;
	}

	public void setTotalOwn(BigDecimal totalOwn) {
		this.totalOwn = totalOwn;
	}

	public BigDecimal getEuRate() {
		return euRate;
	}

	/**
	 * No range check: any value, including null, is kept and later written to XML as given.
	 */
	public void setEuRate(BigDecimal euRate) {
		this.euRate = euRate;
	}

	/**
	 * The contact fields for both persons are plain strings passed straight through, and none of
	 * them is checked for format or emptiness.
	 */
	public String getPerson1() {
		return person1;
	}

	public void setPerson1(String person1) {
		this.person1 = person1;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getFaxNumber1() {
		return faxNumber1;
	}

	public void setFaxNumber1(String faxNumber1) {
		this.faxNumber1 = faxNumber1;
	}

	public String getPerson2() {
		return person2;
	}

	public void setPerson2(String person2) {
		this.person2 = person2;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getFaxNumber2() {
		return faxNumber2;
	}

	public void setFaxNumber2(String faxNumber2) {
		this.faxNumber2 = faxNumber2;
	}

	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public String getPersonEmail1() {
		return personEmail1;
	}

	public void setPersonEmail1(String personEmail1) {
		this.personEmail1 = personEmail1;
	}

	public String getPhoneNumber2() {
		return phoneNumber2;
	}

	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}

	public String getPersonEmail2() {
		return personEmail2;
	}

	/**
	 * This is the last of the contact setters. As with the rest, a null value is stored and then
	 * left out of the XML, because no nillable setting is declared for this field.
	 */
	public void setPersonEmail2(String personEmail2) {
		this.personEmail2 = personEmail2;
	}
	
}
