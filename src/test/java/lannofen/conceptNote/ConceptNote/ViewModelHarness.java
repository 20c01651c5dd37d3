/*
 * Each test gets a new MyViewModel over an empty temporary home, with drafts in workingFiles and
 * final notes in finalFiles. The static mocks last for one test and are closed afterwards, and
 * user.home is set back.
 */
package lannofen.conceptNote.ConceptNote;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Window;

import lannofen.conceptNote.data.ConceptNote;
import lannofen.conceptNote.toXml.XmlGenerator;

/**
 * Runs MyViewModel as the page does, with user.home in a temporary folder and ZK's static calls
 * (Executions, Clients, Filedownload) replaced: dialogs opened are recorded in {@link #dialogs},
 * downloads in {@link #downloads}.
 */
abstract class ViewModelHarness {

	/**
	 * JUnit creates a new empty folder for each test, so no files carry over between tests.
	 */
	@TempDir
	Path home;
	String oldHome;
	MyViewModel vm;
	MockedStatic<Executions> executions;
	MockedStatic<Clients> clients;
	MockedStatic<Filedownload> filedownload;
	final List<String> dialogs = new ArrayList<>();
	final List<Object> downloads = new ArrayList<>();

	@BeforeEach
	void startViewModel() {
		oldHome = System.getProperty("user.home");
		// user.home is set before the view model is created and init runs, so the note folders
		// resolve inside the temporary home.
		System.setProperty("user.home", home.toString());
		executions = mockStatic(Executions.class);
		// A mock Window is returned so that callers get a component, while the page path is
		// recorded.
		executions.when(() -> Executions.createComponents(anyString(), any(), any())).thenAnswer(call -> {
			dialogs.add(call.getArgument(0));
			return mock(Window.class);
		});
		Execution execution = mock(Execution.class, RETURNS_DEEP_STUBS);
		executions.when(Executions::getCurrent).thenReturn(execution);
		org.mockito.Mockito.when(execution.getDesktop().getWebApp().getRealPath(anyString()))
				.thenAnswer(call -> new File("src/main/webapp" + call.getArgument(0)).getAbsolutePath());
		clients = mockStatic(Clients.class);
		filedownload = mockStatic(Filedownload.class);
		filedownload.when(() -> Filedownload.save(any(File.class), anyString()))
				.thenAnswer(call -> downloads.add(Files.readAllBytes(((File) call.getArgument(0)).toPath())));
		filedownload.when(() -> Filedownload.save(any(byte[].class), anyString(), anyString()))
				.thenAnswer(call -> downloads.add(call.getArgument(0)));
		vm = new MyViewModel();
		vm.init();
	}

	@AfterEach
	void stopViewModel() {
		executions.close();
		clients.close();
		filedownload.close();
		System.setProperty("user.home", oldHome);
	}

	Path drafts() {
		return home.resolve("workingFiles");
	}

	Path finals() {
		return home.resolve("finalFiles");
	}

	/** Makes a new note through the name dialog, as the start page does. */
	void newNote(String name) {
		// The calls follow the start page's order: open the name dialog, set the name, then
		// create.
		vm.createNewFormAsk();
		vm.setFileName(name);
		vm.createNewForm();
	}

	String write(Path folder, String name, ConceptNote note) {
		String path = folder.resolve(name).toString();
		new XmlGenerator().generateXml(note, path);
		return path;
	}
}
