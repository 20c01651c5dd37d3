/*
 * Drives the editing jobs of MyViewModel on notes created through the harness's name dialog:
 * choosing an objective and priority, adding and removing partners, activities and indicators,
 * clearing regions and areas, validation flags, confirmation into the final folder, saving and the
 * money setters. fillValidNote builds a note that validation accepts, and the validation tests
 * then break one rule at a time and read back the flagged keys. Opened dialogs and downloads are
 * checked through the lists that the harness records.
 */
package lannofen.conceptNote.ConceptNote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.zkoss.zk.ui.IdSpace;
import org.zkoss.zul.Div;
import org.zkoss.zul.Popup;

import lannofen.conceptNote.data.Beneficiary;
import lannofen.conceptNote.data.ConceptNote;
import lannofen.conceptNote.data.Indicator;
import lannofen.conceptNote.data.KeyActivity;
import lannofen.conceptNote.data.ResultIndicator;
import lannofen.conceptNote.toXml.XmlGenerator;

class EditorJobsTest extends ViewModelHarness {

	/**
	 * The priority used with the third thematic objective (index 2), both in choosePriority and in
	 * the indicator test.
	 */
	static final String PRIORITY = "3.1 Support to the development of health protection and social services";

	ConceptNote note() {
		return vm.getConceptNote();
	}

	/**
	 * Collects the keys of getValidResult whose value is true. An empty set means validation
	 * marked no field or tab.
	 */
	Set<String> flagged() {
		return vm.getValidResult().entrySet().stream().filter(e -> e.getValue()).map(e -> e.getKey())
				.collect(Collectors.toSet());
	}

	/**
	 * The objective is set before the priority list is generated, and the priority before the
	 * indicators are generated, because each generated list is checked against the choice made
	 * just before it.
	 */
	void choosePriority() {
		note().setThematicObjective(ConstData.thematicObjectives.get(2));
		vm.generateProgrammePrioritiesList2();
		note().setProgrammePriority(PRIORITY);
		vm.generateIndicators();
	}

	/**
	 * A new note that passes validation: budget 170 000, EU 153 000, own 17 000 (10 %). The last
	 * one's draft is removed first, since a new note never takes an existing name.
	 */
	void fillValidNote() {
		// valid_note.xml is the file that newNote("valid note") writes, since spaces in the name
		// become underscores.
		drafts().resolve("valid_note.xml").toFile().delete();
		newNote("valid note");
		choosePriority();
		ConceptNote n = note();
		n.setProjectTitle("Healthy border towns");
		Beneficiary lead = vm.getBen1();
		lead.setOriginalyName("Gmina Włodawa");
		lead.setEnglishName("Wlodawa Municipality");
		lead.setNationality("Polish");
		lead.setRegion(ConstData.regionsPL.get(2));
		lead.setLegalStatus("local government");
		lead.setRegistrationAddress("Włodawa");
		lead.setUe(new BigDecimal(120000));
		lead.setOwn(new BigDecimal(10000));
		vm.addBeneficiary();
		Beneficiary partner = n.getBeneficiaries().get(1);
		partner.setOriginalyName("Brest hospital");
		partner.setEnglishName("Brest Hospital");
		partner.setNationality("international");
		// Called after the partner's nationality changes so that its region follows the new
		// nationality. For the lead, the location test shows that "international" gives "n/a".
		vm.refreshRegions2(partner);
		partner.setLegalStatus("NGO");
		partner.setUe(new BigDecimal(33000));
		partner.setOwn(new BigDecimal(7000));
		n.setPoland(true);
		n.setLubelskie(true);
		n.setProjektSumary("Summary");
		n.setBriefAnalisys("Analysis");
		n.setProblemsRelevance("Relevance");
		n.setThematicRelevance("Thematic");
		n.setBorderImpact("Impact");
		n.setEnvironmentalSustainability("positive");
		n.setHumanRights("neutral");
		n.setGenderEquality("neutral");
		n.setHiv("neutral");
		n.setDemocracy("positive");
		n.setOverallObjective("Objective");
		n.setSpecificObjective01("Specific");
		// The activity row only exists after addActivity, so get(0) below depends on this call.
		vm.addActivity();
		n.getKeyActivities().get(0).setActivity("Training");
		n.getKeyActivities().get(0).setDescription("Two courses");
		n.setPartnershipComposition("Two partners");
		// The cost lines add up to 100 000 + 10 000 + 50 000 + 10 000 = 170 000, the same as the
		// partners' EU and own shares together.
		n.setStaff(new BigDecimal(100000));
		n.setTravel(new BigDecimal(10000));
		n.setServices(new BigDecimal(50000));
		n.setAdministrative(new BigDecimal(10000));
		n.setPerson1("Anna Nowak");
		n.setAddress1("Włodawa");
		n.setPhoneNumber1("123456");
		n.setPersonEmail1("anna@example.org");
		// countSum runs after every money field is set, because the sums and the EU rate are read
		// back only after this call.
		vm.countSum();
	}

	@Test
	void objectiveThenPriorityFillPrioritiesAndIndicators() {
		newNote("indicators");
		note().setThematicObjective(ConstData.thematicObjectives.get(2));
		vm.generateProgrammePrioritiesList2();
		assertEquals(ConstData.programmePriorities3, vm.getProgrammePrioritiesList());
		assertEquals("", note().getProgrammePriority());
		note().setProgrammePriority(PRIORITY);
		vm.generateIndicators();
		// This objective and priority offer two programme output indicators. The first is counted
		// in whole numbers (valueType true).
		assertEquals(2, note().getOutputIndicatorsProgram().size());
		assertTrue(note().getOutputIndicatorsProgram().get(0).getValueType());
		assertEquals("Enhanced access to health care and social services [%]",
				note().getResultIndicatorsSugested().get(0).getIndicator());
		assertEquals(1, vm.getResultIndicatorsList().size());

		// Switching to the first objective replaces the priority list and leaves no programme
		// output indicators from the old priority.
		note().setThematicObjective(ConstData.thematicObjectives.get(0));
		vm.generateProgrammePrioritiesList2();
		assertEquals(ConstData.programmePriorities1, vm.getProgrammePrioritiesList());
		assertTrue(note().getOutputIndicatorsProgram().isEmpty());
	}

	@Test
	void partnersAreRenumberedOnRemovalAndTheSumsFollow() {
		newNote("partners");
		vm.addBeneficiary();
		vm.addBeneficiary();
		vm.addBeneficiary();
		List<Beneficiary> all = note().getBeneficiaries();
		for (Beneficiary b : all) {
			b.setUe(new BigDecimal(900));
			b.setOwn(new BigDecimal(100));
		}
		note().setStaff(new BigDecimal(4000));
		// Four beneficiaries (the lead and three added) each give 900 EU and 100 own. The EU sum
		// is 3 600.00, and 3 600 / 4 000 staff gives 0.9000, which is stored as an EU rate of 90.
		vm.countSum();
		assertEquals(new BigDecimal("3600.00"), vm.getSum()[0]);
		assertEquals(new BigDecimal("0.9000"), vm.getPercentage());
		assertEquals(0, new BigDecimal(90).compareTo(note().getEuRate()));

		Beneficiary second = all.get(2);
		// Removing the third entry leaves three. The ids are expected back at 0, 1, 2 with no gap,
		// and the sums fall by one share to 2 700 EU and 3 000 total without another countSum
		// call.
		vm.removeBeneficiary(second);
		assertEquals(List.of(0, 1, 2), all.stream().map(Beneficiary::getId).collect(Collectors.toList()));
		assertEquals("Beneficiary 2", all.get(2).getPosition());
		assertEquals(new BigDecimal("2700.00"), vm.getSum()[0]);
		assertEquals(new BigDecimal("3000.00"), vm.getSum()[2]);
		assertEquals(new BigDecimal("2700.00"), note().getTotalEu());
	}

	@Test
	void regionsFollowNationalityAndCountries() {
		newNote("location");
		vm.getBen1().setNationality("international");
		// An international lead gets "n/a" as its region. Switching back to Polish empties the
		// region so that a Polish one must be chosen.
		vm.refreshRegions();
		assertEquals("n/a", vm.getBen1().getRegion());
		vm.getBen1().setNationality("Polish");
		vm.refreshRegions();
		assertEquals("", vm.getBen1().getRegion());

		ConceptNote n = note();
		n.setPoland(true);
		n.setPodlaskie(true);
		n.setPodlaskieArea("Suwałki");
		n.setPolandOther(true);
		n.setPolandOtherRegion("Warmińsko-mazurskie");
		n.setUkraine(true);
		n.setVolynska(true);
		n.setVolynskaArea("Lutsk");
		n.setLvivska(true);
		n.setLvivskaArea("Lviv");
		// Once Lviv is unticked, recountArea(11) is expected to empty Lviv's area text while
		// Volyn's area text stays as it was.
		n.setLvivska(false);
		vm.recountArea(11);
		assertEquals("", n.getLvivskaArea());
		assertEquals("Lutsk", n.getVolynskaArea());
		// Unticking Poland and calling recountPoland must untick both Polish regions and empty
		// their texts.
		n.setPoland(false);
		vm.recountPoland();
		assertFalse(n.getPodlaskie());
		assertFalse(n.getPolandOther());
		assertEquals("", n.getPodlaskieArea());
		assertEquals("", n.getPolandOtherRegion());
	}

	@Test
	void keyActivitiesStopAtTen() {
		newNote("activities");
		// Twelve calls are made but only ten rows are expected, so calls after the tenth add
		// nothing.
		for (int i = 0; i < 12; i++) {
			vm.addActivity();
		}
		assertEquals(10, note().getKeyActivities().size());
		KeyActivity first = note().getKeyActivities().get(0);
		// Removal is by the object itself, so that same instance must be gone afterwards.
		vm.removeKeyActivity(first);
		assertEquals(9, note().getKeyActivities().size());
		assertFalse(note().getKeyActivities().contains(first));
	}

	@Test
	void indicatorPickerNeedsAPriorityAndLeavesOutChosenIndicators() {
		newNote("picker");
		// dialogs.get(0) is the name dialog opened by newNote. With no priority chosen yet, the
		// picker opens confirmation2 instead of the list.
		vm.addOutputIndicatorSugestedStart();
		assertEquals("/WEB-INF/pages/confirmation2.zul", dialogs.get(1));

		choosePriority();
		vm.addOutputIndicatorSugestedStart();
		assertEquals("/WEB-INF/pages/suggestedIndicators.zul", dialogs.get(2));
		int offered = vm.getOutputIndicatorsSugestedlist().size();
		Indicator chosen = vm.getOutputIndicatorsSugestedlist().get(3);
		// After one indicator is taken, reopening the picker must offer one fewer and leave out
		// the chosen one, compared by its indicator text.
		vm.addOutputIndicatorSugested(chosen);
		assertEquals(chosen.getIndicator(), note().getOutputIndicatorsSugested().get(0).getIndicator());
		vm.addOutputIndicatorSugestedStart();
		assertEquals(offered - 1, vm.getOutputIndicatorsSugestedlist().size());
		assertFalse(vm.getOutputIndicatorsSugestedlist().stream().anyMatch(i -> i.getIndicator().equals(chosen.getIndicator())));

		vm.deleteOutputIndicator(note().getOutputIndicatorsSugested().get(0));
		assertTrue(note().getOutputIndicatorsSugested().isEmpty());
	}

	@Test
	void aResultIndicatorRowTakesTheValueTypeOfTheChosenIndicator() {
		newNote("results");
		vm.addResultIndicator();
		ResultIndicator row = note().getResultIndicatorsSugested().get(0);
		// setValueType copies the valueType of the indicator last given to setIndicator into the
		// row: true for a count, false for a percentage.
		vm.setIndicator(new Indicator("Number of districts", "", true));
		vm.setValueType(row);
		assertTrue(row.getValueType());
		vm.setIndicator(new Indicator("Share [%]", "", false));
		vm.setValueType(row);
		assertFalse(row.getValueType());
		vm.deleteResultIndicator(row);
		assertTrue(note().getResultIndicatorsSugested().isEmpty());
	}

	@Test
	void validatingAnEmptyNoteMarksFieldsTabsAndWarnings() throws Exception {
		newNote("empty");
		// One empty activity row is added so that validation can also mark the activity's own
		// flag.
		vm.addActivity();
		vm.validateConceptNote();
		assertEquals(1, vm.getResult());
		assertTrue(flagged().containsAll(Set.of("tab_1", "tab_2", "tab_3", "tab_4", "tab_6", "field_1_1", "field_1_3",
				"field_1_4_2", "field_1_5_1", "field_1_5_2", "field_1_8_1", "field_2_5_1", "field_3_3", "field_4_2_9",
				"field_4_3_1_b", "field_con_4")));
		// getValid25 is a separate map from getValidResult, and it holds its own flags.
		assertTrue(vm.getValid25().get("field_2_5_3"));
		assertTrue(note().getKeyActivities().get(0).isInvalidActivity());
		// Result 1 marks a note that failed validation, so asking to confirm must not open the
		// accept dialog.
		vm.showConfirmDocument();
		assertFalse(dialogs.contains("/WEB-INF/pages/acceptConfirmation.zul"));
	}

	@Test
	void invalidPartnersAndNonEnglishTextAreMarked() throws Exception {
		fillValidNote();
		// Non-English text in the title and in the partner's English name, a Belarusian partner
		// with no region and "other-specify" with no text must flag exactly this set, so only tab
		// 1 is marked.
		note().setProjectTitle("Zdrowe miasta – pogranicze");
		Beneficiary partner = note().getBeneficiaries().get(1);
		partner.setEnglishName("Szpital w Brześciu");
		partner.setNationality("Belarusian");
		vm.refreshRegions2(partner);
		partner.setLegalStatus("other-specify");
		vm.validateConceptNote();
		assertEquals(Set.of("tab_1", "field_1_3", "field_1_3_a", "field_1_5_1"), flagged());
		assertTrue(partner.isInvalidEnglishNameLanguage());
		assertTrue(partner.isInvalidRegion());
		assertTrue(partner.isInvalidLegalStatusOther());
		assertFalse(partner.isInvalidOriginalyName());
	}

	@Test
	void budgetRulesFlagTheBudgetTab() throws Exception {
		fillValidNote();
		// First case: administrative costs of 11 200.01, the partnership raised to 5 000 and
		// travel lowered to 4 999 must flag the budget tab and these fields.
		note().setAdministrative(new BigDecimal("11200.01"));
		note().setPartnership(new BigDecimal(5000));
		note().setTravel(new BigDecimal(4999));
		vm.countSum();
		vm.validateConceptNote();
		assertTrue(flagged().containsAll(Set.of("tab_4", "field_4_2_8", "field_4_2_2", "field_4_3_2")));

		fillValidNote();
		// Second case: the lead's total stays at 130 000, but the EU share rises one cent to 153
		// 000.01 of 170 000, so the own share falls to 16 999.99. This must flag only the budget
		// tab and the two co-financing fields.
		vm.getBen1().setOwn(new BigDecimal("9999.99"));
		vm.getBen1().setUe(new BigDecimal("120000.01"));
		vm.countSum();
		vm.validateConceptNote();
		assertEquals(Set.of("tab_4", "field_4_3", "field_4_3_1"), flagged());

		fillValidNote();
		// Third case: an infrastructure component of 2 500 000 with no other change in the sums.
		note().setInfrastructureComponent(new BigDecimal(2500000));
		vm.countSum();
		vm.validateConceptNote();
		assertTrue(flagged().containsAll(Set.of("field_4_2_6", "field_4_3_2")));
	}

	@Test
	void aValidNoteIsConfirmedIntoTheFinalFolderWithAChecksum() throws Exception {
		fillValidNote();
		vm.validateConceptNote();
		assertTrue(flagged().isEmpty(), flagged().toString());
		// Result 2 marks a note that passed validation, which lets showConfirmDocument open the
		// accept dialog.
		assertEquals(2, vm.getResult());
		vm.showConfirmDocument();
		assertEquals("/WEB-INF/pages/acceptConfirmation.zul", dialogs.get(dialogs.size() - 1));
		vm.confirmDocument();
		// Confirming moves the note: the draft is gone and the final copy holds a checksum of
		// dash-separated groups of ten digits, with its status FINAL. Both lists are refreshed.
		assertFalse(Files.exists(drafts().resolve("valid_note.xml")));
		String xml = Files.readString(finals().resolve("valid_note.xml"));
		assertTrue(xml.matches("(?s).*<checkSum>\\d{10}-\\d{10}-.*</checkSum>.*"), xml);
		assertEquals("FINAL", new XmlGenerator().generateObjectFromXml(finals().resolve("valid_note.xml").toString()).getDocumentStatus());
		assertEquals("/WEB-INF/pages/startPage.zul", vm.getIncludePath());
		assertTrue(vm.getListOfCurrentFiles().isEmpty());
		assertEquals(1, vm.getListOfHistoricFiles().size());
	}

	@Test
	void aNoteThatCannotBeCopiedToTheFinalFolderStaysInDrafts() throws Exception {
		fillValidNote();
		vm.validateConceptNote();
		vm.showConfirmDocument();
		// The final folder is replaced by a plain file so that the copy fails. The draft must then
		// survive unchanged, with its status still DRAFT.
		Files.delete(finals());
		Files.createFile(finals());
		vm.confirmDocument();
		ConceptNote kept = new XmlGenerator().generateObjectFromXml(drafts().resolve("valid_note.xml").toString());
		assertEquals("Healthy border towns", kept.getProjectTitle());
		assertEquals("DRAFT", kept.getDocumentStatus());
		assertEquals(List.of(drafts().resolve("valid_note.xml").toString()), vm.getListOfCurrentFiles());
	}

	@Test
	void saveWritesTheEditsAndBackReturnsToTheLists() throws Exception {
		newNote("saved");
		note().setProjectTitle("Edited title");
		vm.getBen1().setOriginalyName("Łódź");
		// Returning to the start page must save the open note first, and the Polish letters must
		// come back intact from the XML.
		vm.returnToStartPage();
		ConceptNote read = new XmlGenerator().generateObjectFromXml(drafts().resolve("saved.xml").toString());
		assertEquals("Edited title", read.getProjectTitle());
		assertEquals("Łódź", read.getBeneficiaries().get(0).getOriginalyName());
		assertEquals("/WEB-INF/pages/startPage.zul", vm.getIncludePath());
		assertEquals(1, vm.getListOfCurrentFiles().size());
	}

	@Test
	void fieldHelpOpensThePopupWithItsText() {
		Div div = mock(Div.class);
		Popup pop = mock(Popup.class);
		IdSpace space = mock(IdSpace.class);
		// The popup is looked up as the fellow "pop" of the div's space owner, so both mocks are
		// needed.
		when(div.getSpaceOwner()).thenReturn(space);
		when(space.getFellow("pop")).thenReturn(pop);
		// Both calls are expected to show the same text. The third argument picks the style class:
		// 2 gives "pp2" and 1 gives "pp".
		vm.showPrompt(div, 17, 2);
		assertEquals("Other costs can't be lower than 0 EUR", vm.getShowPrompt());
		verify(pop).setSclass("pp2");
		vm.showPrompt(div, 12, 1);
		assertEquals("Other costs can't be lower than 0 EUR", vm.getShowPrompt());
		verify(pop).setSclass("pp");
		verify(pop, org.mockito.Mockito.times(2)).open(div, "at_pointer");
	}

	@Test
	void moneySettersPartnershipAndOtherCosts() {
		Beneficiary b = new Beneficiary(2, 1);
		// The money setters round half-up to two places (1.005 becomes 1.01) and store a negative
		// amount as zero. With own set to null, the total is the EU share alone.
		b.setUe(new BigDecimal("1.005"));
		b.setOwn(new BigDecimal(-3));
		assertEquals(new BigDecimal("1.01"), b.getUe());
		assertEquals(BigDecimal.ZERO, b.getOwn());
		b.setOwn(null);
		assertEquals(new BigDecimal("1.01"), b.getTotal());

		ConceptNote n = new ConceptNote();
		n.setStaff(new BigDecimal("12.345"));
		n.setTravel(null);
		assertEquals(new BigDecimal("12.35"), n.getStaff());
		assertEquals(BigDecimal.ZERO, n.getTravel());
		// The partnership is capped at 5 000. It is shown in the "5 000,00 €" format, and "0,00 €"
		// is parsed back to zero.
		n.setPartnership(new BigDecimal(7000));
		assertEquals(new BigDecimal(5000), n.getPartnership());
		assertEquals("5 000,00 €", n.getPartnershipString());
		n.setPartnershipString("0,00 €");
		assertEquals(BigDecimal.ZERO, n.getPartnership());
		n.setPartnershipString("5 000,00 €");
		n.setInfrastructureComponent(new BigDecimal(500));
		// -4 987.65 is 12.35 staff minus the 5 000 partnership.
		assertEquals(new BigDecimal("-4987.65"), n.getOtherCosts());
		assertNull(ConstData.outputProgramIndicators("5.1 Unknown"));
	}
}
