/*
 * Tests that XmlGenerator can write a ConceptNote to a file and read it back unchanged, using the
 * note built by sample(). The checksum test adds and then removes a checkSum element, and the
 * note's read status must switch between FINAL and DRAFT. generateObjectFromXml2 is also given raw
 * text and must reject anything that is not a note.
 */
package lannofen.conceptNote.toXml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lannofen.conceptNote.data.Beneficiary;
import lannofen.conceptNote.data.ConceptNote;
import lannofen.conceptNote.data.KeyActivity;
import lannofen.conceptNote.data.OutputIndicator;
import pl.lannofen.Utilities;

class XmlGeneratorTest {

	/**
	 * JUnit injects a temporary directory here, so the n.xml files the tests write stay out of the
	 * working tree.
	 */
	@TempDir
	Path dir;
	XmlGenerator generator = new XmlGenerator();

	/**
	 * The non-ASCII title, a BigDecimal with one decimal place and the two invalid flags set to
	 * true let the round trip test encoding, scale and which fields are left out.
	 */
	ConceptNote sample() {
		ConceptNote note = new ConceptNote();
		note.setProjectTitle("Ochrona zdrowia – Łuck");
		Beneficiary lead = new Beneficiary(1, 0);
		lead.setUe(new BigDecimal("1234.5"));
		lead.setInvalidRegion(true);
		note.getBeneficiaries().add(lead);
		KeyActivity activity = new KeyActivity();
		activity.setActivity("Training");
		activity.setInvalidActivity(true);
		note.getKeyActivities().add(activity);
		OutputIndicator indicator = new OutputIndicator();
		indicator.setIndicator("Number of events");
		indicator.setValueType(true);
		note.getOutputIndicatorsSugested().add(indicator);
		note.setPoland(true);
		return note;
	}

	@Test
	void aNoteWrittenAndReadBackKeepsItsFieldsAndLists() throws Exception {
		String path = dir.resolve("n.xml").toString();
		generator.generateXml(sample(), path);
		String xml = Files.readString(Path.of(path));
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
		assertTrue(xml.contains("<conceptNote>"));
		// Neither invalid flag set in sample() may appear anywhere in the output.
		assertFalse(xml.contains("invalid"));

		ConceptNote read = generator.generateObjectFromXml(path);
		assertEquals("Ochrona zdrowia – Łuck", read.getProjectTitle());
		// BigDecimal.equals compares scale, so the 1234.5 that was written must read back as
		// exactly 1234.50.
		assertEquals(new BigDecimal("1234.50"), read.getBeneficiaries().get(0).getUe());
		assertEquals("Training", read.getKeyActivities().get(0).getActivity());
		assertTrue(read.getOutputIndicatorsSugested().get(0).getValueType());
		// A list that sample() never fills must come back empty, not null.
		assertTrue(read.getOutputIndicatorsProgram().isEmpty());
		assertTrue(read.getPoland());
		assertEquals("DRAFT", read.getDocumentStatus());
	}

	@Test
	void checkSumMakesTheNoteFinalAndRemovingItMakesItADraftAgain() throws Exception {
		String path = dir.resolve("n.xml").toString();
		generator.generateXml2(sample(), path);
		Utilities utilities = new Utilities();
		// The expected value is built from the note as it reads back from the file, and
		// addCheckSum must return exactly this string.
		String expected = utilities.convertedChecksum(utilities.checksum(generator.generateObjectFromXml(path)));

		assertEquals(expected, generator.addCheckSum(path));
		String xml = Files.readString(Path.of(path));
		assertTrue(xml.contains("<checkSum>" + expected + "</checkSum>"), xml);
		// Once the checkSum element is present the note reads as FINAL.
		assertEquals("FINAL", generator.generateObjectFromXml(path).getDocumentStatus());
		assertEquals("Training", generator.generateObjectFromXml(path).getKeyActivities().get(0).getActivity());

		// Removing the element must restore DRAFT and leave the other fields intact.
		generator.removeCheckSum(path);
		assertFalse(Files.readString(Path.of(path)).contains("checkSum"));
		assertEquals("DRAFT", generator.generateObjectFromXml(path).getDocumentStatus());
		assertEquals("Ochrona zdrowia – Łuck", generator.generateObjectFromXml(path).getProjectTitle());
	}

	@Test
	void readingUploadedTextRefusesWhatIsNotANote() throws Exception {
		// A root other than conceptNote, or text that is not XML, must throw.
		assertEquals("T", generator.generateObjectFromXml2(
				new StringReader("<conceptNote><projectTitle>T</projectTitle></conceptNote>")).getProjectTitle());
		assertThrows(Exception.class, () -> generator.generateObjectFromXml2(new StringReader("<invoice><a/></invoice>")));
		assertThrows(Exception.class, () -> generator.generateObjectFromXml2(new StringReader("not xml at all")));
	}
}
