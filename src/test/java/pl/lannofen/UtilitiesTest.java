/*
 * Checks Utilities checksums and name cleaning, the beneficiary comparator, and exact-match
 * lookups in ConstData.
 */
package pl.lannofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import lannofen.conceptNote.ConceptNote.ConstData;
import lannofen.conceptNote.data.Beneficiary;
import lannofen.conceptNote.data.ConceptNote;

class UtilitiesTest {

	Utilities utilities = new Utilities();

	@Test
	void checksumFollowsTheNoteAndIsGroupedByTen() throws Exception {
		ConceptNote note = new ConceptNote();
		note.setProjectTitle("A");
		String first = utilities.checksum(note);
		assertEquals(first, utilities.checksum(note));
		note.setProjectTitle("B");
		assertNotEquals(first, utilities.checksum(note));
		// A null note gives an empty string instead of an error.
		assertEquals("", utilities.checksum(null));

		String digits = "1234567890".repeat(4) + "123456789";
		// Digits are split into groups of ten joined by dashes: 49 digits give four full groups
		// and a final group of nine.
		assertEquals("1234567890-1234567890-1234567890-1234567890-123456789", utilities.convertedChecksum(digits));
		assertEquals("1234567890-1234567890-12", utilities.convertedChecksum(digits.substring(0, 22)));
		// Twenty digits give an empty string, while 22 digits do not.
		assertEquals("", utilities.convertedChecksum("12345678901234567890"));
		assertThrows(NullPointerException.class, () -> utilities.convertedChecksum(null));
	}

	@Test
	void repleaceMakesUploadNamesSafe() {
		// "(" becomes "_" and ")" is dropped.
		assertEquals("a_b.xml", utilities.repleace("a(b).xml"));
		assertEquals("", utilities.repleace(null));
	}

	@Test
	void beneficiariesSortByIdAndLookupsMatchExactly() {
		List<Beneficiary> list = new ArrayList<>(List.of(new Beneficiary(2, 2), new Beneficiary(1, 0), new Beneficiary(2, 1)));
		Collections.sort(list, new CustomComparator());
		// The ids come out as 0, 1, 2, following the second constructor argument.
		assertEquals(List.of(0, 1, 2), list.stream().map(Beneficiary::getId).toList());

		assertEquals(ConstData.regionsBU, ConstData.regions("Belarusian"));
		assertNull(ConstData.regions("international"));
		// The trailing space stops the match, so lookups are exact.
		assertNull(ConstData.resultIndicators("2.2 Development of ICT infrastructure "));
	}
}
