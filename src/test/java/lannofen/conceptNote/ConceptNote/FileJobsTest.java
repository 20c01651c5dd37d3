/*
 * Drives the file jobs of MyViewModel in the temporary home: creating a note by name, listing and
 * opening drafts and final notes, ignoring paths outside the two folders, importing uploaded XML,
 * deleting, moving a final note back to draft, and downloading the XML. upload puts the text into
 * an AMedia inside an UploadEvent, returned by a mocked BindContext. noteXml produces real note
 * XML through XmlGenerator.
 */
package lannofen.conceptNote.ConceptNote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.zkoss.bind.BindContext;
import org.zkoss.util.media.AMedia;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.event.UploadEvent;

import lannofen.conceptNote.data.ConceptNote;
import lannofen.conceptNote.toXml.XmlGenerator;

class FileJobsTest extends ViewModelHarness {

	private void upload(String name, String contentType, String text) {
		// openFromResource reads the uploaded media from the trigger event of the bind context, so
		// only that one call needs stubbing.
		BindContext ctx = mock(BindContext.class);
		when(ctx.getTriggerEvent()).thenReturn(
				new UploadEvent("onUpload", null, new Media[] { new AMedia(name, "xml", contentType, text) }));
		vm.openFromResource(ctx);
	}

	private String noteXml(String status) throws Exception {
		ConceptNote note = new ConceptNote();
		note.setProjectTitle("Imported");
		note.setDocumentStatus(status);
		// The temporary file sits in home, not in either note folder, and is deleted so that no
		// extra file is left behind.
		Path tmp = Files.createTempFile(home, "note", ".xml");
		new XmlGenerator().generateXml(note, tmp.toString());
		String text = Files.readString(tmp);
		Files.delete(tmp);
		return text;
	}

	@Test
	void newNoteWithGoodNameIsWrittenAndOpened() {
		newNote("my first note");
		assertTrue(Files.exists(drafts().resolve("my_first_note.xml")));
		assertEquals("/WEB-INF/pages/conceptNotePage.zul", vm.getIncludePath());
		// isValidFileName reads true while the name error is shown, so false here means the name
		// was accepted.
		assertFalse(vm.isValidFileName());
		assertEquals(List.of("/WEB-INF/pages/newFileName.zul"), dialogs);
	}

	@Test
	void newNoteWithBadNameShowsTheErrorAndWritesNothing() {
		// Each of these names must raise the error, and none of them may write a file.
		for (String bad : new String[] { "ab", "a/b", "  ab  " }) {
			newNote(bad);
			assertTrue(vm.isValidFileName(), bad);
		}
		assertEquals(0, drafts().toFile().list().length);
		assertEquals("/WEB-INF/pages/startPage.zul", vm.getIncludePath());
	}

	@Test
	void newNoteNeverTakesTheNameOfAnExistingNote() throws Exception {
		ConceptNote saved = new ConceptNote();
		saved.setProjectTitle("Saved title");
		write(drafts(), "taken_name.xml", saved);
		write(finals(), "done_name.xml", saved);
		// A name already used in drafts or in final notes is refused, and the saved draft keeps
		// its content.
		newNote("taken name");
		newNote("done name");
		assertEquals("Saved title", new XmlGenerator().generateObjectFromXml(drafts().resolve("taken_name.xml").toString()).getProjectTitle());
		assertEquals(1, drafts().toFile().list().length);
		assertEquals("/WEB-INF/pages/startPage.zul", vm.getIncludePath());
	}

	@Test
	void startListsBothFoldersAndOpenLoadsADraft() throws Exception {
		ConceptNote note = new ConceptNote();
		note.setProjectTitle("Saved title");
		note.getBeneficiaries().add(new lannofen.conceptNote.data.Beneficiary(1, 0));
		note.getBeneficiaries().get(0).setEnglishName("Lead Ltd");
		String path = write(drafts(), "saved.xml", note);
		write(finals(), "done.xml", new ConceptNote());
		// A new view model is created because the harness ran init before these files existed, and
		// the lists are filled at init.
		vm = new MyViewModel();
		vm.init();
		assertEquals(List.of(path), vm.getListOfCurrentFiles());
		assertEquals(1, vm.getListOfHistoricFiles().size());

		vm.openDocument(path);
		assertEquals("Saved title", vm.getConceptNote().getProjectTitle());
		assertEquals("Lead Ltd", vm.getBen1().getEnglishName());
		assertEquals("/WEB-INF/pages/conceptNotePage.zul", vm.getIncludePath());
	}

	@Test
	void pathsOutsideTheFoldersAreIgnored() throws Exception {
		String outside = write(home, "outside.xml", new ConceptNote());
		vm.openDocument(outside);
		// A path that climbs out of drafts with ".." counts as outside, like the file in home.
		vm.deleteConceptNoteAsk(drafts().resolve("../outside.xml").toString());
		vm.saveConceptNoteToXml2(outside);
		assertEquals("/WEB-INF/pages/startPage.zul", vm.getIncludePath());
		assertTrue(dialogs.isEmpty());
		assertTrue(downloads.isEmpty());
	}

	@Test
	void importPutsADraftInDraftsAndAFinalNoteInFinals() throws Exception {
		// "draft(1).xml" is stored as draft_1.xml. Both XML content types are accepted, and the
		// note's status decides which folder it goes to.
		upload("draft(1).xml", "text/xml", noteXml("DRAFT"));
		upload("final.xml", "application/xml", noteXml("FINAL"));
		assertEquals(List.of(drafts().resolve("draft_1.xml").toString()), vm.getListOfCurrentFiles());
		assertEquals(List.of(finals().resolve("final.xml").toString()), vm.getListOfHistoricFiles());
		assertEquals("Imported", new XmlGenerator().generateObjectFromXml(vm.getListOfCurrentFiles().get(0)).getProjectTitle());
	}

	@Test
	void importRefusesOtherTypesOtherXmlAndExistingNames() throws Exception {
		// Refused here: a text upload, XML whose root is not a concept note, and broken XML.
		upload("note.txt", "text/plain", noteXml("DRAFT"));
		upload("other.xml", "text/xml", "<other><a>1</a></other>");
		upload("broken.xml", "text/xml", "<conceptNote><projectTitle>");
		assertEquals(0, drafts().toFile().list().length);

		upload("same.xml", "text/xml", noteXml("DRAFT"));
		String first = Files.readString(drafts().resolve("same.xml"));
		// A second upload under the same name must leave the first file's bytes unchanged.
		upload("same.xml", "text/xml", noteXml("DRAFT").replace("Imported", "Second"));
		assertEquals(first, Files.readString(drafts().resolve("same.xml")));
	}

	@Test
	void deleteRemovesTheFileAfterConfirmation() {
		String path = write(drafts(), "gone.xml", new ConceptNote());
		// Deletion takes two steps: the ask opens the confirmation dialog, and the file is removed
		// only by deleteConceptNote.
		vm.deleteConceptNoteAsk(path);
		assertEquals(List.of("/WEB-INF/pages/confirmation.zul"), dialogs);
		vm.deleteConceptNote();
		assertFalse(Files.exists(Path.of(path)));
		assertTrue(vm.getListOfCurrentFiles().isEmpty());
	}

	@Test
	void backToDraftMovesAFinalNoteWithoutItsChecksum() throws Exception {
		String path = write(finals(), "final.xml", new ConceptNote());
		// The checksum is added first so that the move back has a checkSum element to drop.
		new XmlGenerator().addCheckSum(path);
		vm.toDraft(path);
		assertEquals(List.of("/WEB-INF/pages/confirmMoveToDraft.zul"), dialogs);
		vm.confirmMoveToDraft();
		Path moved = drafts().resolve("final.xml");
		assertEquals(List.of(moved.toString()), vm.getListOfCurrentFiles());
		assertTrue(vm.getListOfHistoricFiles().isEmpty());
		assertFalse(Files.readString(moved).contains("checkSum"));
		assertEquals("DRAFT", new XmlGenerator().generateObjectFromXml(moved.toString()).getDocumentStatus());
	}

	@Test
	void xmlDownloadHandsOverTheFile() throws Exception {
		String path = write(drafts(), "down.xml", new ConceptNote());
		vm.saveConceptNoteToXml2(path);
		assertArrayEquals(Files.readAllBytes(Path.of(path)), (byte[]) downloads.get(0));
	}
}
