/*
 * Holds the fixed choice lists and indicator catalogues that fill the concept note form, as static
 * members with no instance state. String choices are fixed-size lists from Arrays.asList, shared
 * by every caller: thematic objectives, programme priorities, nationalities, legal statuses, the
 * month values "1" to "24", and regions. Calling set on one of them changes it for all users,
 * while add or remove throws UnsupportedOperationException. Indicator catalogues are per-priority
 * factory methods that build a fresh ArrayList of new Indicator objects on each call. Three
 * dispatchers map a priority text to its output programme, output suggested or result catalogue,
 * and regions maps a nationality to its region list; each of the four returns null for a key it
 * does not know.
 */
package lannofen.conceptNote.ConceptNote;

import lannofen.conceptNote.data.Indicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This object contains all the constants used to fill forms on the interface.
 */
public class ConstData {
	/**
	 * Each entry starts with a number from 1 to 4 that is repeated as the first digit of the
	 * priorities in programmePriorities1 to programmePriorities4; no member of this class links an
	 * objective to its priority list, so pairing them by that number is up to the caller.
	 */
	public static final List<String> thematicObjectives = Arrays.asList(
			"1. Promotion of local culture and preservation of historical heritage (HERITAGE)", 
			"2. Improvement of accessibility to the regions, development of sustainable and climate-proof transport and communication networks and systems (ACCESSIBILITY)",
			"3. Common challenges in the field of safety and security (SECURITY)",
			"4. Promotion of border management and border security, mobility and migration management (BORDERS)");
	
	/**
	 * Each priority text here must match, character for character, a branch in
	 * outputProgramIndicators, outputSugestedIndicators and resultIndicators, because those
	 * compare whole strings; changing the wording here without changing them makes all three
	 * dispatchers return null for that priority.
	 */
	public static final List<String> programmePriorities1 = Arrays.asList(
				"1.1 Promotion of local culture and history",
				"1.2 Promotion and preservation of natural heritage");
	
	/**
	 * The same exact-match rule applies: these two texts are the keys for the 2.1 and 2.2 branches
	 * of all three dispatchers.
	 */
	public static final List<String> programmePriorities2 = Arrays.asList(
				"2.1 Improvement and development of transport services and infrastructure",
				"2.2 Development of ICT infrastructure");
	
	/**
	 * These two texts are the dispatcher keys for 3.1 and 3.2 and must stay identical to the
	 * literals there.
	 */
	public static final List<String> programmePriorities3 = Arrays.asList(
				"3.1 Support to the development of health protection and social services",
				"3.2 Addressing common security challenges");
	
	/**
	 * These two texts are the keys for the last two branches of each dispatcher, so they are
	 * tested only after the six earlier priorities fail.
	 */
	public static final List<String> programmePriorities4 = Arrays.asList(
				"4.1 Support to border efficiency and security",
				"4.2 Improvement of border management operations, customs and visas procedures");
	
	
	/**
	 * Only the first three values have a region list in regions(); "international", and any other
	 * value, gives null there. Matching uses case-sensitive equals, so "polish" also gives null.
	 */
	public static final List<String> nationalities = Arrays.asList(
			"Polish",
			"Belarusian",
			"Ukrainian",
			"international");
	
	//priority 1 indicators
	
	
	public static final List<Indicator> outputProgramIndicators11(){
		// A new list and new Indicator objects are built on every call, so a caller may add,
		// remove or change entries without affecting later calls or other callers, at the cost of
		// rebuilding the catalogue each time.
		List<Indicator> outputProgramIndicators11 = new ArrayList<Indicator>();
		
		// Each Indicator here takes a name, a second text that is either empty or "km", and a
		// flag. In every catalogue in this class the flag is false only for entries measured in km
		// or percent, whether the unit is passed as "km" or written into the name as [km] or [%];
		// it is true for all the others.
		outputProgramIndicators11.add(new Indicator("Number of improved cultural and historical sites as direct consequence of Programme support (ENI/CBC 7)", "", true));
		outputProgramIndicators11.add(new Indicator("Number of cross-border cultural events organized using ENI support (ENI/CBC 8)", "", true));
		
		// The caller receives the new ArrayList itself, which is mutable and not shared with any
		// other call.
		return outputProgramIndicators11;
	}
	
	/**
	 * Builds the thirteen suggested outputs for priority 1.1; the length entry is the only one
	 * with the "km" unit and a false flag.
	 */
	public static final List<Indicator> outputSuggestedIndicators11(){
		List<Indicator> outputSuggestedIndicators11 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators11.add(new Indicator("Number of participants of cross-border cultural events organized with the support of ENI funding","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of new tourist products or services respecting the need to protect the cultural heritage and/or promote local culture (including e-products, e-services)","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of newly created tourist services increasing the use of cultural heritage in tourism ","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of improved tourist services increasing the use of cultural heritage in tourism ","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of newly created infrastructure increasing the use of cultural heritage in tourism (e.g. cycle routes, educational paths, etc.)","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of modernised/ equipped/ improved (existing) tourist infrastructure increasing the use of cultural heritage in the tourism (e.g. cycle routes, educational paths, etc.)","", true));
		outputSuggestedIndicators11.add(new Indicator("Length of improved or newly created tourist infrastructure increasing the use of cultural heritage in the tourism (e.g. cycle routes, educational paths, etc.)","km", false));
		outputSuggestedIndicators11.add(new Indicator("Number of campaigns promoting local culture and history (cultural and historical heritage)","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of new strategies/policies to promote and preserve local culture and/or historical heritage","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of publications describing cultural and/or historical heritage of the region(s)","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of newly created infrastructure serving local community to preserve local culture and/or historical heritage","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of trainings for staff responsible for the management of historical and cultural heritage","", true));
		outputSuggestedIndicators11.add(new Indicator("Number of exchanges of staff responsible for the management of historical and cultural heritage","", true));
	
		return outputSuggestedIndicators11;
	}
	
	/**
	 * Builds the three programme outputs for priority 1.2; all three are counts, so each has an
	 * empty unit and the flag true.
	 */
	public static final List<Indicator> outputProgramIndicators12(){
		List<Indicator> outputProgramIndicators12 = new ArrayList<Indicator>();
		
		outputProgramIndicators12.add(new Indicator("Number of cross-border events organized using Programme support","", true));
		outputProgramIndicators12.add(new Indicator("Number of promoted and/or preserved natural sites as direct consequence of Programme support","", true));
		outputProgramIndicators12.add(new Indicator("Number of persons participating in actions and awareness raising activities promoting preservation of natural heritage","", true));
	
		return outputProgramIndicators12;
	}
	
	/**
	 * Builds the fifteen suggested outputs for priority 1.2. The three length entries, one for
	 * tourist infrastructure and two for sewage systems, carry "km" and false; the other twelve
	 * are counts with the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators12(){
		List<Indicator> outputSuggestedIndicators12 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators12.add(new Indicator("Number of campaigns promoting the preservation of natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of new strategies/policies regarding promotion and preservation of natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of publications on natural heritage of the region","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of newly created infrastructure increasing the use of natural heritage in the tourism (e.g. cycle routes, educational paths, etc.)","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of modernised/ equipped/ improved (existing) tourist infrastructure increasing the use of natural heritage in tourism (e.g. cycle routes, educational paths, etc.)","", true));
		outputSuggestedIndicators12.add(new Indicator("Length of improved or newly developed tourist infrastructure aiming to increase the usage of natural heritage in tourism (e.g. cycle routes, educational paths, etc.)","km", false));
		outputSuggestedIndicators12.add(new Indicator("Number of new tourist products or services referring to promotion and protection of natural heritage (including e-products, e-services)","", true));
		outputSuggestedIndicators12.add(new Indicator("Length of constructed sewage systems aiming at preservation and protection of natural heritage","km", false));
		outputSuggestedIndicators12.add(new Indicator("Number of households/buildings connected to the newly constructed sewage systems aimed at increasing the use / preserving natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Length of modernised/improved sewage system aimed at preserving natural heritage","km", false));
		outputSuggestedIndicators12.add(new Indicator("Number of households/buildings connected to the modernised/improved sewage systems aimed at preserving natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of constructed wastewater treatment/purification plants aimed at preserving natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of modernised/improved wastewater treatment/purification plants aimed at preserving natural heritage","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of trainings for staff responsible for the natural heritage management","", true));
		outputSuggestedIndicators12.add(new Indicator("Number of exchanges of staff responsible for the natural heritage management","", true));
	
		return outputSuggestedIndicators12;
	}
	
	/**
	 * Builds the programme outputs for priority 2.1. For the two road entries the km unit appears
	 * only inside the name and the unit argument is empty, yet their flag is still false, unlike
	 * the two count entries that follow.
	 */
	public static final List<Indicator> outputProgramIndicators21(){
		List<Indicator> outputProgramIndicators21 = new ArrayList<Indicator>();
		
		outputProgramIndicators21.add(new Indicator("Total length of newly built roads (ENI/CBC 26) [km]","", false));
		outputProgramIndicators21.add(new Indicator("Total length of reconstructed or upgraded roads (ENI/CBC 27) [km]","", false));
		outputProgramIndicators21.add(new Indicator("Number of districts benefitting from modernized/created transport services and infrastructure","", true));
		outputProgramIndicators21.add(new Indicator("Number of partnerships established in order to modernize/create the environmentally friendly transport systems or services","", true));
	
		return outputProgramIndicators21;
	}
	
	/**
	 * Builds the four suggested outputs for priority 2.1; all are counts with the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators21(){
		List<Indicator> outputSuggestedIndicators21 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators21.add(new Indicator("Number of elaborated feasibility studies of transport systems aimed at decrease of travel/transportation time in the regions","", true));
		outputSuggestedIndicators21.add(new Indicator("Number of elaborated strategies/policies/measures/tools regarding improvement of transport system/region accessibility (environmentally friendly, low-carbon system, )","", true));
		outputSuggestedIndicators21.add(new Indicator("Number of elaborated strategies/policies/measures/tools regarding development of environmentally friendly systems","", true));
		outputSuggestedIndicators21.add(new Indicator("Number of awareness-raising campaigns concerning the low-carbon transportation","", true));
	
		return outputSuggestedIndicators21;
	}
	
	/**
	 * Priority 2.2 has a single programme output, so the returned list has size 1.
	 */
	public static final List<Indicator> outputProgramIndicators22(){
		List<Indicator> outputProgramIndicators22 = new ArrayList<Indicator>();
		
		outputProgramIndicators22.add(new Indicator("Number of partnerships established in order to develop the ICT","", true));
	
		return outputProgramIndicators22;
	}
	
	/**
	 * Builds the six suggested outputs for priority 2.2. The [persons] marker in two names is not
	 * passed as a unit, and those entries keep the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators22(){
		List<Indicator> outputSuggestedIndicators22 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators22.add(new Indicator("Number of newly created ICT infrastructure units (systems, networks, software etc.) ","", true));
		outputSuggestedIndicators22.add(new Indicator("Number of improved/modernized ICT units (systems, networks, software etc.) ","", true));
		outputSuggestedIndicators22.add(new Indicator("Number of users of newly created ICT units (systems, networks, software etc.) [persons]","", true));
		outputSuggestedIndicators22.add(new Indicator("Number of users of improved/modernized ICT units (systems, networks, software etc.) [persons]","", true));
		outputSuggestedIndicators22.add(new Indicator("Number of feasibility studies aimed at increasing the use of ICT infrastructure and networks elaborated","", true));
		outputSuggestedIndicators22.add(new Indicator("Number of strategies/policies aimed at increasing the use of ICT infrastructure and networks elaborated","", true));
	
		return outputSuggestedIndicators22;
	}
	
	/**
	 * Both programme outputs for priority 3.1 measure persons; that unit appears only in the
	 * names, and the flag is true.
	 */
	public static final List<Indicator> outputProgramIndicators31(){
		List<Indicator> outputProgramIndicators31 = new ArrayList<Indicator>();
		
		outputProgramIndicators31.add(new Indicator("Population covered by improved health services as direct consequence of the support (ENI/CBC 30) [persons]","", true));
		outputProgramIndicators31.add(new Indicator("Population benefiting from the newly created or improved social services [persons]","", true));
		
		return outputProgramIndicators31;
	}
	
	/**
	 * Builds the fourteen suggested outputs for priority 3.1; all are counts with an empty unit
	 * and the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators31(){
		List<Indicator> outputSuggestedIndicators31 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators31.add(new Indicator("Number of medical / prevention research / research / treatment programmes organised","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of events to support the development of social services","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of participants of the events organised to support the development of social services","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of events supporting the development of public health","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of participants of the events supporting the development of public health","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of new or improved health care services ","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of newly created or improved social services","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of modernised/improved medical facilities (e.g. hospitals, hospices etc.)","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of newly built medical facilities (e.g. hospitals, hospices etc)","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of purchased medical vehicles","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of purchased specialized medical equipment","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of joint local employment initiatives","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of new services/institutions created in order to decrease the unemployment rate","", true));
		outputSuggestedIndicators31.add(new Indicator("Number of initiatives aimed at prevention of spreading human / animal / plant diseases across the border","", true));
		
		return outputSuggestedIndicators31;
	}
	
	/**
	 * Builds the two programme outputs for priority 3.2, one counting persons and one counting
	 * institutions, both with the flag true.
	 */
	public static final List<Indicator> outputProgramIndicators32(){
		List<Indicator> outputProgramIndicators32 = new ArrayList<Indicator>();
		
		outputProgramIndicators32.add(new Indicator("Population benefiting from fire protection measures services as direct consequence of the support [persons]","", true));
		outputProgramIndicators32.add(new Indicator("Number of security institutions cooperating across the borders","", true));
		
		return outputProgramIndicators32;
	}
	
	/**
	 * Builds the eight suggested outputs for priority 3.2; all are counts with the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators32(){
		List<Indicator> outputSuggestedIndicators32 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators32.add(new Indicator("Number of events concerning emergency situations / safety / security","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of participants of events devoted to security / safety issues and to emergency situations","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of specialised equipment purchased for security/rescue institutions","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of specialised vehicles purchased for security/rescue institutions","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of developed/improved systems of disaster prevention/monitoring /response/recovery","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of new measures improving safety of users of the transport network through the acceleration of response of safety and security services to accidents","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of strategies/ policies/ systems created for prevention/ monitoring/ response to emergency situations/ natural disasters/ crime that will aim at reduction of response time of safety and security services ","", true));
		outputSuggestedIndicators32.add(new Indicator("Number of awareness raising initiatives regarding emergency situations","", true));
		
		return outputSuggestedIndicators32;
	}
	
	/**
	 * Priority 4.1 has one programme output, so the list has size 1.
	 */
	public static final List<Indicator> outputProgramIndicators41(){
		List<Indicator> outputProgramIndicators41 = new ArrayList<Indicator>();
		
		outputProgramIndicators41.add(new Indicator("Number of border crossing points with increased throughput capacity (ENI/CBC 35)","", true));
		
		return outputProgramIndicators41;
	}
	
	/**
	 * Builds the two suggested outputs for priority 4.1, newly equipped and modernised border
	 * crossings.
	 */
	public static final List<Indicator> outputSuggestedIndicators41(){
		List<Indicator> outputSuggestedIndicators41 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators41.add(new Indicator("Number of newly equipped border crossings","", true));
		outputSuggestedIndicators41.add(new Indicator("Number of modernised/improved border crossings","", true));
		
		return outputSuggestedIndicators41;
	}
	
	/**
	 * The single programme output for priority 4.2 carries the unit [persons/24 hours] only in its
	 * name; its flag is true like the other non-km, non-percent entries.
	 */
	public static final List<Indicator> outputProgramIndicators42(){
		List<Indicator> outputProgramIndicators42 = new ArrayList<Indicator>();
		
		outputProgramIndicators42.add(new Indicator("Increased throughput capacity of persons on land border crossing points (ENI/CBC 38) [persons/24 hours]","", true));
		
		return outputProgramIndicators42;
	}
	
	/**
	 * Builds the three suggested outputs for priority 4.2; all are counts with the flag true.
	 */
	public static final List<Indicator> outputSuggestedIndicators42(){
		List<Indicator> outputSuggestedIndicators42 = new ArrayList<Indicator>();
		
		outputSuggestedIndicators42.add(new Indicator("Number of organised trainings/exchange programmes for border and customs services’ personnel","", true));
		outputSuggestedIndicators42.add(new Indicator("Number of participants of trainings/exchange programmes organised for border and customs services’ personnel","", true));
		outputSuggestedIndicators42.add(new Indicator("Number of initiatives aimed to increase transparency and efficiency of customs and clearance procedures","", true));
		
		return outputSuggestedIndicators42;
	}
	
	/**
	 * Finds the programme output catalogue for a priority by testing the eight priority texts in
	 * order; compareTo returning 0 is the same test as equals. Example: "2.2 Development of ICT
	 * infrastructure" fails the first three tests and returns the one-entry list from
	 * outputProgramIndicators22. A null argument throws NullPointerException at the first test,
	 * because compareTo is called on it.
	 */
	public static final List<Indicator> outputProgramIndicators(String programmePriority)
	{
		// The key literals repeat the entries of programmePriorities1 to programmePriorities4
		// instead of reading those lists, so a wording change has to be made in both places and in
		// the two other dispatchers.
		if(programmePriority.compareTo("1.1 Promotion of local culture and history")==0)
			return outputProgramIndicators11();
		if(programmePriority.compareTo("1.2 Promotion and preservation of natural heritage")==0) 
			return outputProgramIndicators12();
		if(programmePriority.compareTo("2.1 Improvement and development of transport services and infrastructure")==0) 
			return outputProgramIndicators21();
		if(programmePriority.compareTo("2.2 Development of ICT infrastructure")==0) 
			return outputProgramIndicators22();
		if(programmePriority.compareTo("3.1 Support to the development of health protection and social services")==0) 
			return outputProgramIndicators31();
		if(programmePriority.compareTo("3.2 Addressing common security challenges")==0) 
			return outputProgramIndicators32();
		if(programmePriority.compareTo("4.1 Support to border efficiency and security")==0) 
			return outputProgramIndicators41();
		if(programmePriority.compareTo("4.2 Improvement of border management operations, customs and visas procedures")==0) 
			return outputProgramIndicators42();
		// Reached for any text other than the eight priorities, such as one with a stray trailing
		// space. The result is null, not an empty list, so callers must check it before iterating.
		return null;
	}
	
	/**
	 * Uses the same branch order and key texts as outputProgramIndicators but returns the
	 * suggested catalogues. A null argument again throws NullPointerException, and an unknown text
	 * again returns null.
	 */
	public static final List<Indicator> outputSugestedIndicators(String programmePriority)
	{
		if(programmePriority.compareTo("1.1 Promotion of local culture and history")==0)
			return outputSuggestedIndicators11();
		if(programmePriority.compareTo("1.2 Promotion and preservation of natural heritage")==0) 
			return outputSuggestedIndicators12();
		if(programmePriority.compareTo("2.1 Improvement and development of transport services and infrastructure")==0) 
			return outputSuggestedIndicators21();
		if(programmePriority.compareTo("2.2 Development of ICT infrastructure")==0) 
			return outputSuggestedIndicators22();
		if(programmePriority.compareTo("3.1 Support to the development of health protection and social services")==0) 
			return outputSuggestedIndicators31();
		if(programmePriority.compareTo("3.2 Addressing common security challenges")==0) 
			return outputSuggestedIndicators32();
		if(programmePriority.compareTo("4.1 Support to border efficiency and security")==0) 
			return outputSuggestedIndicators41();
		if(programmePriority.compareTo("4.2 Improvement of border management operations, customs and visas procedures")==0) 
			return outputSuggestedIndicators42();
		// As in the other dispatchers, an unmatched priority yields null rather than an empty
		// list.
		return null;
	}
		
	/**
	 * Each result catalogue holds exactly one indicator. Seven of the eight are percentages with
	 * the flag false; resultIndicators22 is the exception.
	 */
	public static final List<Indicator> resultIndicators11(){
		List<Indicator> resultIndicators11 = new ArrayList<Indicator>();
		
		resultIndicators11.add(new Indicator("Increased number of visitors of the historical heritage and cultural sites [%]","", false));
		
		return resultIndicators11;
	}
	
	public static final List<Indicator> resultIndicators12(){
		List<Indicator> resultIndicators12 = new ArrayList<Indicator>();
		
		resultIndicators12.add(new Indicator("Increased number of visitors of the natural heritage sites [%]","", false));
		
		return resultIndicators12;
	}
	
	public static final List<Indicator> resultIndicators21(){
		List<Indicator> resultIndicators21 = new ArrayList<Indicator>();
		
		resultIndicators21.add(new Indicator("Decrease of travel/transportation time in the regions [%]","", false));
		
		return resultIndicators21;
	}
	
	/**
	 * This is the only result indicator counted in districts rather than given in percent, so its
	 * flag is true.
	 */
	public static final List<Indicator> resultIndicators22(){
		List<Indicator> resultIndicators22 = new ArrayList<Indicator>();
		
		resultIndicators22.add(new Indicator("Increase in usage of ICT (number of districts)","", true));
		
		return resultIndicators22;
	}
	
	public static final List<Indicator> resultIndicators31(){
		List<Indicator> resultIndicators31 = new ArrayList<Indicator>();
		
		resultIndicators31.add(new Indicator("Enhanced access to health care and social services [%]","", false));
		
		return resultIndicators31;
	}
	
	public static final List<Indicator> resultIndicators32(){
		List<Indicator> resultIndicators32 = new ArrayList<Indicator>();
		
		resultIndicators32.add(new Indicator("Reduction of waiting time for safety and security services response [%]","", false));
		
		return resultIndicators32;
	}
	
	public static final List<Indicator> resultIndicators41(){
		List<Indicator> resultIndicators41 = new ArrayList<Indicator>();
		
		resultIndicators41.add(new Indicator("Acceleration of passengers and cars border clearance [%]","", false));
		
		return resultIndicators41;
	}
	
	public static final List<Indicator> resultIndicators42(){
		List<Indicator> resultIndicators42 = new ArrayList<Indicator>();
		
		resultIndicators42.add(new Indicator("Increased efficiency of border clearance [%]","", false));		
		
		return resultIndicators42;
	}
	
	/**
	 * This third dispatcher uses the same eight keys. For "4.1 Support to border efficiency and
	 * security" it fails six tests, matches the seventh, and returns the single border clearance
	 * entry.
	 */
	public static final List<Indicator> resultIndicators(String programmePriority)
	{
		if(programmePriority.compareTo("1.1 Promotion of local culture and history")==0)
			return resultIndicators11();
		if(programmePriority.compareTo("1.2 Promotion and preservation of natural heritage")==0) 
			return resultIndicators12();
		if(programmePriority.compareTo("2.1 Improvement and development of transport services and infrastructure")==0) 
			return resultIndicators21();
		if(programmePriority.compareTo("2.2 Development of ICT infrastructure")==0) 
			return resultIndicators22();
		if(programmePriority.compareTo("3.1 Support to the development of health protection and social services")==0) 
			return resultIndicators31();
		if(programmePriority.compareTo("3.2 Addressing common security challenges")==0) 
			return resultIndicators32();
		if(programmePriority.compareTo("4.1 Support to border efficiency and security")==0) 
			return resultIndicators41();
		if(programmePriority.compareTo("4.2 Improvement of border management operations, customs and visas procedures")==0) 
			return resultIndicators42();		
		// An unknown priority gives null here as well; a null priority never gets this far because
		// the first compareTo throws.
		return null;
	}
	
	
	// National institutions data
	public static final List<String> legalStatuses = Arrays.asList(
		"national government",
	    "regional government",
		"local government",
	    "healthcare institution",
	    "security forces (police, border guard etc.)",
	    "fire department",
	    "educational institution",
	    "research & development institution",
	    "institution of culture",
	    "regional/local development agency",
	    "NGO",
	    "euroregion",
	    "religious institution",
	    "other-specify");
	
	// Months
	public static final List<String> months = Arrays.asList(
			"1",
			"2",
			"3",
			"4",
			"5",
			"6",
			"7",
			"8",
			"9",
			"10",
			"11",
			"12",
			"13",
			"14",
			"15",
			"16",
			"17",
			"18",
			"19",
			"20",
			"21",
			"22",
			"23",
			"24");
	
	// regions related to the nationality
	public static final List<String> regionsPL = Arrays.asList(
			"Podlaskie (Białostocki, Łomżyński and Suwalski subregions)",
			"Mazowieckie (Ostrołęcko-siedlecki subregion)",
			"Lubelskie (Bialski, Chełmsko-zamojski, Puławski and Lubelski subregions)",
			"Podkarpackie (Krośnieński, Przemyski, Rzeszowski and Tarnobrzeski subregions)",
			"Other");
	/**
	 * Like regionsPL and regionsUA, this list ends with "Other". regions() returns this shared
	 * instance itself, so every caller sees the same fixed-size list.
	 */
	public static final List<String> regionsBU = Arrays.asList(
			"Grodno",
			"Brest",
			"Minsk",
			"Gomel",
			"Other");
	/**
	 * Holds seven entries, the last being "Other". The list is shared and fixed-size in the same
	 * way as the other region lists.
	 */
	public static final List<String> regionsUA = Arrays.asList(
			"Lvivska",
			"Volynska",
			"Zakarpatska",
			"Rivnenska",
			"Ternopilska",
			"Ivano-Frankivska",
			"Other");
	
	/**
	 * Maps a nationality text to its region list using case-sensitive equals. Unlike the priority
	 * dispatchers it checks for null first, so a null argument returns null instead of throwing.
	 * Example: "Ukrainian" returns regionsUA with seven entries, while "international" matches no
	 * branch and returns null.
	 */
	public static final List<String> regions(String nationality){
		if(nationality==null)
			return null;
		// The branch texts must match the entries of nationalities exactly; renaming one there
		// without changing it here makes that nationality fall through to null.
		if(nationality.equals("Polish"))
			return regionsPL;
		if(nationality.equals("Belarusian"))
			return regionsBU;
		if(nationality.equals("Ukrainian"))
			return regionsUA;
		// Reached for "international" and for any text outside the first three nationalities.
		return null;
	}
}
