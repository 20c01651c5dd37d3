/*
 * Exports the open draft and a confirmed final note to PDF and reads the text back from the
 * downloaded bytes. The checks cover Polish and Cyrillic names, an amount with grouped digits, the
 * status, and for the final note the checksum that addCheckSum returned.
 */
package lannofen.conceptNote.ConceptNote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import lannofen.conceptNote.toXml.XmlGenerator;

class PdfJobTest extends ViewModelHarness {

	static String text(byte[] pdf) throws Exception {
		// The bytes must start with the PDF header before they are parsed. Text is then joined
		// from each page, with pages numbered from 1.
		assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
		PdfReader reader = new PdfReader(pdf);
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
		}
		return text.toString();
	}

	@Test
	void theOpenNoteAndAFinalNoteExportAsPdf() throws Exception {
		newNote("pdf note");
		vm.getConceptNote().setProjectTitle("Healthy border towns");
		vm.getBen1().setOriginalyName("Gmina Włodawa");
		vm.getBen1().setUe(new BigDecimal("120000"));
		vm.addBeneficiary();
		vm.getConceptNote().getBeneficiaries().get(1).setOriginalyName("Луцька міська рада");
		vm.addActivity();
		vm.getConceptNote().getKeyActivities().get(0).setActivity("Joint training");
		vm.saveConceptNoteToPdf();
		String text = text((byte[]) downloads.get(0));
		for (String expected : new String[] { "Healthy border towns", "Gmina Włodawa", "Луцька міська рада",
				"Joint training", "120,000.00", "DRAFT" }) {
			assertTrue(text.contains(expected), expected + " in " + text);
		}

		Path fin = finals().resolve("pdf_note.xml");
		// The draft is copied into the final folder and given a checksum directly, so the final
		// export needs no validation, only a path.
		Files.copy(drafts().resolve("pdf_note.xml"), fin);
		String checkSum = new XmlGenerator().addCheckSum(fin.toString());
		vm.saveConceptNoteToPdf2(fin.toString());
		text = text((byte[]) downloads.get(1));
		assertTrue(text.contains("FINAL") && text.contains(checkSum), text);
		assertTrue(text.contains("Gmina Włodawa"), text);
	}
}
