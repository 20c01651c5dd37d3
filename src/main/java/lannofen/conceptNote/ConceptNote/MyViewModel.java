/*
 * Backs the ZK pages of a concept note editor. It keeps a drafts folder and a folder of confirmed
 * XML notes under the default directory that FileSystemView reports, lists both on the start page,
 * and changes includePath to move between the start page and the editing page. A note is created
 * or opened into conceptNote, with filePath pointing at its file. Editing commands then change its
 * beneficiaries, indicators and activities, while countSum keeps the budget totals in step.
 * Saving, validation, confirmation and PDF export read or write filePath through XmlGenerator and
 * JasperReports. Dialogs open into mainDiv and are held in modal, so each ask command must run
 * before its confirm command.
 */
package lannofen.conceptNote.ConceptNote;

import lannofen.conceptNote.data.Beneficiary;
import lannofen.conceptNote.data.ConceptNote;
import lannofen.conceptNote.data.Indicator;
import lannofen.conceptNote.data.KeyActivity;
import lannofen.conceptNote.data.OutputIndicator;
import lannofen.conceptNote.data.ResultIndicator;
import lannofen.conceptNote.toXml.XmlGenerator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.filechooser.FileSystemView;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPropertiesUtil;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

import org.apache.commons.io.FileUtils;
import org.xml.sax.SAXException;
import org.zkoss.bind.BindContext;
import org.zkoss.bind.annotation.AfterCompose;
import org.zkoss.bind.annotation.BindingParam;
import org.zkoss.bind.annotation.Command;
import org.zkoss.bind.annotation.ContextParam;
import org.zkoss.bind.annotation.ContextType;
import org.zkoss.bind.annotation.Init;
import org.zkoss.bind.annotation.NotifyChange;
import org.zkoss.util.media.Media;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zk.ui.select.Selectors;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Div;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Popup;
import org.zkoss.zul.Window;

import pl.lannofen.CustomComparator;
import pl.lannofen.DesktopCleanupListener;
import pl.lannofen.Utilities;

public class MyViewModel {

	/**
	 * Page shown by the view's include. init and returnToStartPage set it to the start page, and
	 * createNewForm and openDocument set it to the editing page.
	 */
	private String includePath;
	/**
	 * Absolute paths of every entry in workingDirectory, whatever its extension. The same rescan
	 * loop runs in init, returnToStartPage, confirmMoveToDraft, deleteConceptNote,
	 * openFromResource and confirmDocument after files change.
	 */
	private List<String> listOfCurrentFiles = new ArrayList<>();// list of file to load
	/**
	 * Absolute paths of every entry in finalDirectory, the confirmed notes, refreshed together
	 * with listOfCurrentFiles.
	 */
	private List<String> listOfHistoricFiles = new ArrayList<>();// list of file to load
	/**
	 * These pick lists start empty and are filled from ConstData only when a note is created or
	 * opened, so the editing page has choices only after one of those commands.
	 */
	private List<String> thematicObjectivesList = new ArrayList<String>();
	private List<String> programmePrioritiesList = new ArrayList<String>();
	private List<String> nationalitiesList = new ArrayList<String>();
	private List<String> legalStatusesList = new ArrayList<String>();
	private List<String> monthsList = new ArrayList<String>();
	/**
	 * Region pick lists are bound straight to ConstData and are not reassigned anywhere in this
	 * class.
	 */
	private List<String> regionsPL = ConstData.regionsPL;
	private List<String> regionsBU = ConstData.regionsBU;
	private List<String> regionsUA = ConstData.regionsUA;

	/**
	 * Note being edited. It is null until createNewForm or openDocument runs, and the editing
	 * commands assume one of them ran first.
	 */
	private ConceptNote conceptNote;
	/**
	 * Drafts folder, set in init. It is one of the two parents that isInApplicationDirectory
	 * accepts.
	 */
	File workingDirectory;
	/**
	 * Folder of confirmed notes. confirmDocument copies files in and confirmMoveToDraft moves them
	 * back out.
	 */
	File finalDirectory;
	/**
	 * Suggested output indicators still open for choice, rebuilt from ConstData for the current
	 * priority by recountOutputIndictors and openDocument.
	 */
	private List<Indicator> outputIndicatorsSugestedlist;
	/**
	 * Result indicators offered for the current priority. setValueType reads the chosen one
	 * through the indicator property.
	 */
	private List<Indicator> resultIndicatorsList;
	/**
	 * File of the note being edited. Every save, PDF export, move to draft and confirmation reads
	 * or writes this path.
	 */
	private String filePath;
	/**
	 * Path kept by deleteConceptNoteAsk after its folder check. deleteConceptNote deletes it
	 * without checking again.
	 */
	String fileToRemovePath;
	/**
	 * Single slot for the dialog now open. Each confirm or close command detaches it and sets the
	 * slot to null, so only one dialog is tracked at a time.
	 */
	Window modal;// komponent modal ktory zamowiony creatations bedzie tu byl przechowywany
	Window modal2;// komponent modal ktory zamowiony creatations bedzie tu byl przechowywany

	/**
	 * Filled by Selectors.wireComponents in afterCompose. Dialogs made by
	 * Executions.createComponents are attached under it as their parent.
	 */
	@Wire
	private Div mainDiv;// ID parrent to append modal on

	/**
	 * The beneficiary with type 1. createNewForm creates it, openDocument picks the first type 1
	 * entry, and validation checks its fields under the field_1_4 keys.
	 */
	private Beneficiary ben1;// beneficiary name for new project

	private String fileName;
	/**
	 * Set to true when the typed name is rejected, so the dialog can show its error. False means
	 * no error is shown, not that a name passed the checks.
	 */
	private boolean validFileName;
	/**
	 * Last upload received by openFromResource. Its text is parsed once to read the status and
	 * then written to disk unchanged.
	 */
	private Media externalFile;

	/**
	 * Creates both folders when they are absent, then lists their entries. listFiles returns null
	 * when a folder can't be read, and the null checks leave the lists empty in that case.
	 */
	@Init
	public void init() {
		// create directories if not exist (work and finish files)
		if (!new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/workingFiles").exists())
			(new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/workingFiles"))
					.mkdirs();
		if (!new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/finalFiles").exists())
			(new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/finalFiles")).mkdirs();

		workingDirectory = new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/workingFiles");
		finalDirectory = new File(FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "/finalFiles");
		includePath = "/WEB-INF/pages/startPage.zul";

		// fulfill list of files to open - all xml files in working disk directory
		File[] listOfFiles = workingDirectory.listFiles();

		if (listOfFiles != null) {
			for (File child : listOfFiles) {
				listOfCurrentFiles.add(child.getAbsolutePath());
			}
		}

		File[] listOfFiles2 = finalDirectory.listFiles();

		if (listOfFiles2 != null) {
			for (File child : listOfFiles2) {
				listOfHistoricFiles.add(child.getAbsolutePath());
			}
		}

	}

	@AfterCompose
	public void afterCompose(@ContextParam(ContextType.VIEW) Component view) {
		view.getDesktop().addListener(new DesktopCleanupListener());
		Selectors.wireComponents(view, this, false);
	}

	/**
	 * Chooses the priority list by an exact match of the whole thematic objective text against
	 * four fixed labels. For example, the label ending '(SECURITY)' selects programmePriorities3.
	 * Any other text gives an empty list, and a null objective leaves the list as it was.
	 */
	public void generateProgrammePrioritiesList() {
		if (conceptNote.getThematicObjective() != null) {
			if (conceptNote.getThematicObjective().compareTo("1. Promotion of local culture and preservation of historical heritage (HERITAGE)") == 0)
				programmePrioritiesList = ConstData.programmePriorities1;
			else if (conceptNote.getThematicObjective().compareTo(
					"2. Improvement of accessibility to the regions, development of sustainable and climate-proof transport and communication networks and systems (ACCESSIBILITY)") == 0)
				programmePrioritiesList = ConstData.programmePriorities2;
			else if (conceptNote.getThematicObjective()
					.compareTo("3. Common challenges in the field of safety and security (SECURITY)") == 0)
				programmePrioritiesList = ConstData.programmePriorities3;
			else if (conceptNote.getThematicObjective().compareTo(
					"4. Promotion of border management and border security, mobility and migration management (BORDERS)") == 0)
				programmePrioritiesList = ConstData.programmePriorities4;
			else
				programmePrioritiesList = new ArrayList<String>();
		}
	}

	/**
	 * Runs when the thematic objective changes. The old priority and its program output indicators
	 * no longer fit the new objective, so both are cleared after the list is rebuilt.
	 */
	@Command
	@NotifyChange({ "programmePrioritiesList", "conceptNote" })
	public void generateProgrammePrioritiesList2() {
		generateProgrammePrioritiesList();
		conceptNote.setProgrammePriority("");
		conceptNote.getOutputIndicatorsProgram().clear();
	}

	public List<Indicator> getOutputIndicatorsSugestedlist() {
		return outputIndicatorsSugestedlist;
	}

	public List<Indicator> getResultIndicatorsList() {
		return resultIndicatorsList;
	}

	/**
	 * Rebuilds indicators for the current priority. Program outputs and suggested results are
	 * created as new objects from ConstData, while suggested outputs are left empty for the user
	 * to choose. The result indicator pick list follows the priority too.
	 */
	@Command
	@NotifyChange({ "conceptNote", "resultIndicatorsList" })
	public void generateIndicators() {
		// Emptying all three lists first means that running this again for the same priority does
		// not add duplicate rows.
		conceptNote.getOutputIndicatorsProgram().clear();
		conceptNote.getOutputIndicatorsSugested().clear();
		conceptNote.getResultIndicatorsSugested().clear();
		OutputIndicator oi = null;
		ResultIndicator ri = null;

		for (Indicator i : ConstData.outputProgramIndicators(conceptNote.getProgrammePriority())) {
			oi = new OutputIndicator();
			oi.setIndicator(i.getIndicator());
			oi.setValueType(i.getValueType());
			conceptNote.getOutputIndicatorsProgram().add(oi);
		}
		for (Indicator i : ConstData.resultIndicators(conceptNote.getProgrammePriority())) {
			ri = new ResultIndicator();
			ri.setIndicator(i.getIndicator());
			ri.setValueType(i.getValueType());
			conceptNote.getResultIndicatorsSugested().add(ri);
		}
		// A new list, so later changes to the pick list don't reach the list that ConstData
		// returned.
		resultIndicatorsList = new ArrayList<Indicator>(ConstData.resultIndicators(conceptNote.getProgrammePriority()));
	}

	/**
	 * Saves the open note first, then rescans both folders and shows the start page.
	 * confirmDocument relies on this save rewriting filePath before it deletes the source.
	 */
	@Command
	@NotifyChange({ "includePath" })
	public void returnToStartPage() throws NoSuchAlgorithmException, IOException {
		saveConceptNote();
		listOfCurrentFiles.clear();
		listOfHistoricFiles.clear();
		// fulfill list of files to open - all xml files in working disk directory
		File[] listOfFiles = workingDirectory.listFiles();
		if (listOfFiles != null) {
			for (File child : listOfFiles) {
				listOfCurrentFiles.add(child.getAbsolutePath());
			}
		}
		File[] listOfFiles2 = finalDirectory.listFiles();

		if (listOfFiles2 != null) {
			for (File child : listOfFiles2) {
				listOfHistoricFiles.add(child.getAbsolutePath());
			}
		}
		includePath = "/WEB-INF/pages/startPage.zul";
	}

	/**
	 * Stamps the update date and hands the whole note and filePath to XmlGenerator.generateXml2.
	 * The toast shows at the top right for 1000 ms. countSum is not called here, so the saved
	 * totals are those from the last recount.
	 */
	@Command
	public void saveConceptNote() throws NoSuchAlgorithmException, IOException {
		// update concept note date
		conceptNote.setUpdateDate(new Date());

		(new XmlGenerator()).generateXml2(conceptNote, filePath);
		Clients.showNotification("Saved !", "info", null, "top_right", 1000, true);
	}

	/**
	 * Accepts a path only when its canonical parent is exactly workingDirectory or finalDirectory.
	 * Canonical forms resolve '..' and links, so 'workingFiles/../x.xml' has the default directory
	 * as its parent and is refused. A file in a subfolder is refused too. Null, or a path that
	 * can't be resolved, gives false.
	 */
	private boolean isInApplicationDirectory(String path) {
		if (path == null) {
			return false;
		}
		try {
			File parent = new File(path).getCanonicalFile().getParentFile();
			return parent != null && (parent.equals(workingDirectory.getCanonicalFile())
					|| parent.equals(finalDirectory.getCanonicalFile()));
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Checks the path, keeps it in filePath and opens the confirmation page. The move itself
	 * happens in confirmMoveToDraft.
	 */
	@Command
	public void toDraft(@BindingParam("rekord") String path) {
		if (!isInApplicationDirectory(path)) {
			return;
		}
		// wlacz monit czy czasem nie cofnac concept note
		filePath = path;
		modal = (Window) Executions.createComponents("/WEB-INF/pages/confirmMoveToDraft.zul", mainDiv, null);
	}

	/**
	 * Strips the checksum through XmlGenerator.removeCheckSum, then renames the file into
	 * workingDirectory under the same name. renameTo reports failure only by returning false,
	 * which is just logged here, and both lists are rebuilt either way.
	 */
	@Command
	@NotifyChange({ "listOfCurrentFiles", "listOfHistoricFiles" })
	public void confirmMoveToDraft()
			throws ParserConfigurationException, SAXException, IOException, TransformerException {
		// migruj xml-rang plik to drafts ponownie
		modal.detach();
		modal = null;
		XmlGenerator generator = new XmlGenerator();
		generator.removeCheckSum(filePath);
		File afile = new File(filePath);
		if (afile.renameTo(new File(workingDirectory + "/" + afile.getName()))) {
			System.out.println("File is moved successful!");
		} else {
			System.out.println("File is failed to move!");
		}

		listOfCurrentFiles.clear();
		listOfHistoricFiles.clear();
		// fulfill list of files to open - all xml files in working disk directory
		File[] listOfFiles = workingDirectory.listFiles();
		if (listOfFiles != null) {
			for (File child : listOfFiles) {
				listOfCurrentFiles.add(child.getAbsolutePath());
			}
		}
		File[] listOfFiles2 = finalDirectory.listFiles();

		if (listOfFiles2 != null) {
			for (File child : listOfFiles2) {
				listOfHistoricFiles.add(child.getAbsolutePath());
			}
		}

	}

	/**
	 * Sends the file at filePath as it is on disk, so edits not yet saved are not in the download.
	 */
	@Command
	public void saveConceptNoteToXml() throws FileNotFoundException {
		// saving xml file as is - means first wrong then correct
		File exportFile = new File(filePath);
		Filedownload.save(exportFile, "text/xml");
	}

	/**
	 * Downloads a listed file by its path after the folder check, without opening it for editing.
	 */
	@Command
	public void saveConceptNoteToXml2(@BindingParam("rekord") String path) throws FileNotFoundException {
		if (!isInApplicationDirectory(path)) {
			return;
		}
		// saving xml file as is - means first wrong then correct
		File exportFile = new File(path);
		Filedownload.save(exportFile, "text/xml");
	}

	/**
	 * First step of deletion. Only a path inside the two folders is kept, and deleteConceptNote
	 * acts on it after the user confirms.
	 */
	@Command
	public void deleteConceptNoteAsk(@BindingParam("rekord") String path) {
		if (!isInApplicationDirectory(path)) {
			return;
		}
		// wlacz monit czy czasem nie zapisac
		fileToRemovePath = path;
		modal = (Window) Executions.createComponents("/WEB-INF/pages/confirmation.zul", mainDiv, null);
	}

	/**
	 * Deletes fileToRemovePath, which deleteConceptNoteAsk must have set, closes the dialog and
	 * rescans both folders. A failed delete is only logged.
	 */
	@Command
	@NotifyChange({ "listOfCurrentFiles", "listOfHistoricFiles" })
	public void deleteConceptNote() {
		File file = new File(fileToRemovePath);

		if (file.delete()) {
			System.out.println(file.getName() + " is deleted!");
		} else {
			System.out.println("Delete operation is failed.");
		}

		listOfCurrentFiles.clear();
		listOfHistoricFiles.clear();
		modal.detach();
		modal = null;
		// fulfill list of files to open - all xml files in working disk directory
		File[] listOfFiles = workingDirectory.listFiles();
		if (listOfFiles != null) {
			for (File child : listOfFiles) {
				listOfCurrentFiles.add(child.getAbsolutePath());
			}
		}
		File[] listOfFiles2 = finalDirectory.listFiles();

		if (listOfFiles2 != null) {
			for (File child : listOfFiles2) {
				listOfHistoricFiles.add(child.getAbsolutePath());
			}
		}

	}

	/**
	 * Closes whatever dialog is held in modal.
	 */
	@Command
	public void closeWindow() {

		modal.detach();
		modal = null;

	}

	/**
	 * Saves before validating, so the stored file matches what is checked. The '.' notification
	 * refreshes every bound property, including validResult, valid25 and result.
	 */
	@Command
	@NotifyChange(".")
	public void validateConceptNote() throws NoSuchAlgorithmException, IOException, ParserConfigurationException,
			SAXException, TransformerException {
		saveConceptNote();
		validConceptNote();

	}

	/**
	 * Saves first so the XML matches the screen, then compiles the report template on every call.
	 * It fills the report from the saved file with '/conceptNote' as the record XPath, so each
	 * matching node becomes one record, and passes the logo path as logoPath. The PDF is sent as
	 * test.pdf.
	 */
	@Command
	public void saveConceptNoteToPdf() throws JRException, NoSuchAlgorithmException, IOException {
		// first save current xml file with calc budget
		saveConceptNote();
		String jrxmlFile = Executions.getCurrent().getDesktop().getWebApp()
				.getRealPath("/WEB-INF/files/print/cn_test1.jrxml");
		String imageFile = Executions.getCurrent().getDesktop().getWebApp()
				.getRealPath("/WEB-INF/files/print/logo.jpg");

		File dataSource = new File(filePath);

		JRXmlDataSource jrXmlDataSource = new JRXmlDataSource(dataSource, "/conceptNote");
		JasperReport Rep = JasperCompileManager.compileReport(jrxmlFile);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("logoPath", imageFile);

		JasperPrint Prn = JasperFillManager.fillReport(Rep, params, jrXmlDataSource);
		Filedownload.save(JasperExportManager.exportReportToPdf(Prn), "application/pdf", "test.pdf");

	}

	/**
	 * Prints a listed file without opening it. The font properties are set on the shared
	 * DefaultJasperReportsContext instance, so they stay in effect for later reports in the same
	 * process, including those from saveConceptNoteToPdf.
	 */
	@Command
	public void saveConceptNoteToPdf2(@BindingParam("rekord") String path) throws JRException {
		if (!isInApplicationDirectory(path)) {
			return;
		}
		String jrxmlFile = Executions.getCurrent().getDesktop().getWebApp()
				.getRealPath("/WEB-INF/files/print/cn_test1.jrxml");
		String imageFile = Executions.getCurrent().getDesktop().getWebApp()
				.getRealPath("/WEB-INF/files/print/logo.jpg");

		File dataSource = new File(path);

		DefaultJasperReportsContext context = DefaultJasperReportsContext.getInstance();
		JRPropertiesUtil util = JRPropertiesUtil.getInstance(context);
		util.setProperty("net.sf.jasperreports.default.font.name", "Arial");
		util.setProperty("net.sf.jasperreports.default.pdf.embedded", "true");
		util.setProperty("net.sf.jasperreports.default.pdf.font.name", "Arial");
		JRXmlDataSource jrXmlDataSource = new JRXmlDataSource(dataSource, "/conceptNote");
		JasperReport Rep = JasperCompileManager.compileReport(jrxmlFile);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("logoPath", imageFile);

		JasperPrint Prn = JasperFillManager.fillReport(Rep, params, jrXmlDataSource);
		Filedownload.save(JasperExportManager.exportReportToPdf(Prn), "application/pdf", "test.pdf");
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isValidFileName() {
		return validFileName;
	}

	/**
	 * Resets the name and the error flag before opening the name dialog, so text from an earlier
	 * attempt is not shown.
	 */
	@Command
	@NotifyChange({ "includePath", "validFileName", "fileName" })
	public void createNewFormAsk() {
		fileName = "";
		validFileName = false;
		modal = (Window) Executions.createComponents("/WEB-INF/pages/newFileName.zul", mainDiv, null);

	}

	/**
	 * Checks the name, builds an empty note with one lead beneficiary, writes it to a new file and
	 * switches to the editing page. A name needs at least three characters after trimming and may
	 * hold only letters, digits, underscores or spaces. Spaces become underscores, so 'my note 1'
	 * becomes my_note_1.xml. A rejected name sets validFileName and leaves the dialog open.
	 */
	@Command
	@NotifyChange({ "includePath", "validFileName", "valid25", "validResult", "validResult" })
	public void createNewForm() {
		// Validation marks left from a previous note are cleared, so the new form starts unmarked.
		if (validResult != null) {
			validResult.clear();
			result = 0;
		}
		validFileName = false;
		if (fileName != null && fileName.trim().length() >= 3) {

			if (fileName.matches("^[a-zA-Z0-9_ ]*$")) {
				fileName = fileName.replace(" ", "_");
				// An existing note is never overwritten, here or later when this one is confirmed;
				// the user must choose another name.
				if (new File(workingDirectory + "/" + fileName + ".xml").exists()
						|| new File(finalDirectory + "/" + fileName + ".xml").exists()) {
					Clients.showNotification(
							"File with this name exist in application folder choose other one or change name", "error",
							null, "middle_center", 4000, true);
					return;
				}
				conceptNote = new ConceptNote(new Date(), new Date());
				conceptNote.setCallNumber("");
				// Type 1 marks the lead beneficiary and 0 is its id. addBeneficiary numbers
				// partners from the list size after it.
				ben1 = new Beneficiary(1, 0);
				conceptNote.getBeneficiaries().add(ben1);
				thematicObjectivesList = ConstData.thematicObjectives;
				nationalitiesList = ConstData.nationalities;
				legalStatusesList = ConstData.legalStatuses;
				monthsList = ConstData.months;

				// filePath must be set before generateXml writes the file, because every later
				// save and export uses it.
				filePath = workingDirectory + "/" + fileName + ".xml";
				// utworz xml document
				(new XmlGenerator()).generateXml(conceptNote, filePath);

				includePath = "/WEB-INF/pages/conceptNotePage.zul";
				// The dialog closes only on success. The early return for an existing name leaves
				// it open.
				modal.detach();
				modal = null;
				// Validation state is dropped and countSum runs, so the sums and rates start from
				// the empty note.
				valid25 = null;
				validResult = null;
				result = 0;
				countSum();
			} else {
				validFileName = true;
			}
		} else {
			validFileName = true;
		}

	}

	/**
	 * Imports an uploaded XML note into one of the folders without opening it. The content type
	 * must be application/xml or text/xml. The text is parsed first, to read the document status
	 * and to reject files that don't parse. Status DRAFT goes to workingDirectory and any other
	 * status goes to finalDirectory, under the upload's name passed through Utilities.repleace. An
	 * existing file with that name stops the import.
	 */
	@Command
	@NotifyChange({ "includePath", "listOfCurrentFiles", "listOfHistoricFiles" })
	public void openFromResource(@ContextParam(ContextType.BIND_CONTEXT) BindContext ctx) {
		UploadEvent upEvent = (UploadEvent) ctx.getTriggerEvent();
		externalFile = upEvent.getMedia();
		if (externalFile.getContentType().equals("application/xml")
				|| externalFile.getContentType().equals("text/xml")) {
			ConceptNote c = null;
			try {
				c = (new XmlGenerator()).generateObjectFromXml2(new StringReader(externalFile.getStringData()));
			} catch (Exception e) {
				Clients.showNotification("Problem with importing file!", "error", null, "middle_center", 4000, true);
				return;
			}
			File newFile = null;
			if (c.getDocumentStatus().equals("DRAFT")) {
				newFile = new File(workingDirectory.getAbsolutePath() + "/"
						+ (new Utilities()).repleace(externalFile.getName()));
			} else {
				newFile = new File(finalDirectory.getAbsolutePath() + "/"
						+ (new Utilities()).repleace(externalFile.getName()));
			}

			if (newFile.exists()) {
				Clients.showNotification(
						"File with this name exist in application folder choose other one or change name", "error",
						null, "middle_center", 4000, true);
				return;
			}
			try {

				// The uploaded text is written unchanged as UTF-8, and the finally block closes
				// the writer even when the write fails. A write error shows a notice, but the
				// lists are still rebuilt below.
				Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile), "UTF-8"));
				try {
					out.write(externalFile.getStringData());
				} finally {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
				Clients.showNotification("error with file import", "error", null, "middle_center", 4000, true);
				e.printStackTrace();
			}

			listOfCurrentFiles.clear();
			listOfHistoricFiles.clear();
			// fulfill list of files to open - all xml files in working disk directory
			File[] listOfFiles = workingDirectory.listFiles();
			if (listOfFiles != null) {
				for (File child : listOfFiles) {
					listOfCurrentFiles.add(child.getAbsolutePath());
				}
			}
			File[] listOfFiles2 = finalDirectory.listFiles();

			if (listOfFiles2 != null) {
				for (File child : listOfFiles2) {
					listOfHistoricFiles.add(child.getAbsolutePath());
				}
			}

		} else {
			// show error/plese import file in correct format: xml
			Clients.showNotification("Please import file in correct format: xml", "error", null, "middle_center", 4000,
					true);
			return;

		}

	}

	/**
	 * Loads a listed note into conceptNote and switches to the editing page. The pick lists are
	 * reloaded and the priority list is rebuilt from the saved objective. The indicator lists are
	 * built only when the saved priority is longer than three characters after trimming; otherwise
	 * they keep their earlier contents.
	 */
	@Command
	@NotifyChange({ "includePath", "validResult" })
	public void openDocument(@BindingParam("rekord") String name) {
		if (!isInApplicationDirectory(name)) {
			return;
		}
		// ustaw to co jest niezbednie do rozpoczecia pracy
		if (validResult != null) {
			result = 0;
			validResult.clear();
		}
		System.out.println(filePath);
		filePath = name;
		conceptNote = (new XmlGenerator()).generateObjectFromXml(filePath);
		thematicObjectivesList = ConstData.thematicObjectives;
		nationalitiesList = ConstData.nationalities;
		legalStatusesList = ConstData.legalStatuses;
		monthsList = ConstData.months;
		generateProgrammePrioritiesList();
		if (conceptNote.getProgrammePriority() != null && conceptNote.getProgrammePriority().trim().length() > 3) {
			outputIndicatorsSugestedlist = new ArrayList<Indicator>(
					ConstData.outputSugestedIndicators(conceptNote.getProgrammePriority()));
			resultIndicatorsList = new ArrayList<Indicator>(
					ConstData.resultIndicators(conceptNote.getProgrammePriority()));
		}

		// ustaw wymagane dla uruchomienia zmienne
		for (Beneficiary b : conceptNote.getBeneficiaries()) {
			// ben1 becomes the first beneficiary of type 1. When there is none, ben1 keeps its
			// earlier value.
			if (b.getBeneficiaryType() == 1) {
				ben1 = b;
				break;
			}
		}
		// Totals are recomputed from the loaded beneficiaries instead of being taken from the
		// file.
		countSum();
		// wlacz strone
		includePath = "/WEB-INF/pages/conceptNotePage.zul";
	}

	/**
	 * Runs when the lead's nationality changes. 'international' gets 'n/a', which passes the
	 * two-character region check in validation. Any other nationality clears the region, so a
	 * choice from the old region list is not kept.
	 */
	@Command
	@NotifyChange({ "ben1", "conceptNote" })
	public void refreshRegions() {
		if (ben1.getNationality().equals("international")) {
			ben1.setRegion("n/a");
		} else {
			ben1.setRegion("");
		}

		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * Applies the same rule as refreshRegions to a partner row passed in by the page.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void refreshRegions2(@BindingParam("rekord") Beneficiary b) {
		if (b.getNationality().equals("international")) {
			b.setRegion("n/a");
		} else {
			b.setRegion("");
		}
		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * Adds a partner with type 2 and an id equal to the list size. With the lead at id 0 and one
	 * partner at id 1, the new row gets id 2. countSum runs so the totals include the new row.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void addBeneficiary() {
		int count = conceptNote.getBeneficiaries().size(); // numerowanie od O!
		Beneficiary b = new Beneficiary(2, count);
		conceptNote.getBeneficiaries().add(b);
		countSum();
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
		Clients.evalJavaScript("rollbackPosition()");
	}

	/**
	 * Removes the row, sorts the list with CustomComparator and renumbers ids from 0 so they stay
	 * contiguous. Removing id 1 from ids 0, 1 and 2 leaves ids 0 and 1. The totals are then
	 * recounted without the removed row.
	 */
	@Command
	@NotifyChange({ "conceptNote", "sum" })
	public void removeBeneficiary(@BindingParam("rekord") Beneficiary b) {
		conceptNote.getBeneficiaries().remove(b);
		Collections.sort(conceptNote.getBeneficiaries(), new CustomComparator());
		int next = 0;
		for (Beneficiary bn : conceptNote.getBeneficiaries()) {
			bn.setId(next);
			next++;
		}
		countSum();
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
		Clients.evalJavaScript("rollbackPosition()");
	}

	/**
	 * When Poland is unticked, all its region flags and texts are cleared. This keeps stale
	 * choices out of the field_1_8_2 and field_1_8_3 checks and out of the saved file.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void recountPoland() {
		if (!conceptNote.getPoland()) {
			conceptNote.setPodlaskie(false);
			conceptNote.setMazowieckie(false);
			conceptNote.setLubelskie(false);
			conceptNote.setPodkarpackie(false);
			conceptNote.setPolandOther(false);
			conceptNote.setPodlaskieArea("");
			conceptNote.setMazowieckieArea("");
			conceptNote.setLubelskieArea("");
			conceptNote.setPodkarpackieArea("");
			conceptNote.setPolandOtherRegion("");
			conceptNote.setPolandOtherArea("");
		}
	}

	/**
	 * Same clearing as recountPoland, for Belarus and its regions.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void recountBelarus() {
		if (!conceptNote.getBelarus()) {
			conceptNote.setGrodno(false);
			conceptNote.setBrest(false);
			conceptNote.setMinsk(false);
			conceptNote.setGomel(false);
			conceptNote.setBelarusOther(false);
			conceptNote.setGrodnoArea("");
			conceptNote.setBrestArea("");
			conceptNote.setMinskArea("");
			conceptNote.setGomelArea("");
			conceptNote.setBelarusOtherRegion("");
			conceptNote.setBelarusOtherArea("");
		}
	}

	/**
	 * Same clearing as recountPoland, for Ukraine and its regions.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void recountUkraine() {
		if (!conceptNote.getUkraine()) {
			conceptNote.setLvivska(false);
			conceptNote.setVolynska(false);
			conceptNote.setZakarpatska(false);
			conceptNote.setRivnenska(false);
			conceptNote.setTernopilska(false);
			conceptNote.setIvanoFrankivska(false);
			conceptNote.setUkraineOther(false);
			conceptNote.setLvivskaArea("");
			conceptNote.setVolynskaArea("");
			conceptNote.setZakarpatskaArea("");
			conceptNote.setRivnenskaArea("");
			conceptNote.setTernopilskaArea("");
			conceptNote.setIvanoFrankivskaArea("");
			conceptNote.setUkraineOtherRegion("");
			conceptNote.setUkraineOtherArea("");
		}
	}

	/**
	 * Clears the other-country texts when that box is unticked.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void recountOther() {
		if (!conceptNote.getOther()) {
			conceptNote.setOtherRegion("");
			conceptNote.setOtherArea("");
		}
	}

	/**
	 * The page sends the number of the region checkbox that changed. When that box is now
	 * unticked, its area text is cleared; for the 'other' entries 5, 10 and 17, the typed region
	 * name is cleared as well.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void recountArea(@BindingParam("rekord") int a) {
		System.out.println(a);
		switch (a) {
		case 1:
			if (!conceptNote.getPodlaskie()) {
				conceptNote.setPodlaskieArea("");
			}
			break;
		case 2:
			if (!conceptNote.getMazowieckie()) {
				conceptNote.setMazowieckieArea("");
			}
			break;
		case 3:
			if (!conceptNote.getLubelskie()) {
				conceptNote.setLubelskieArea("");
			}
			break;
		case 4:
			if (!conceptNote.getPodkarpackie()) {
				conceptNote.setPodkarpackieArea("");
			}
			break;
		case 5:
			if (!conceptNote.getPolandOther()) {
				conceptNote.setPolandOtherArea("");
				conceptNote.setPolandOtherRegion("");
			}
			break;
		case 6:
			if (!conceptNote.getGrodno()) {
				conceptNote.setGrodnoArea("");
			}
			break;
		case 7:
			if (!conceptNote.getBrest()) {
				conceptNote.setBrestArea("");
			}
			break;
		case 8:
			if (!conceptNote.getMinsk()) {
				conceptNote.setMinskArea("");
			}
			break;
		case 9:
			if (!conceptNote.getGomel()) {
				conceptNote.setGomelArea("");
			}
			break;
		case 10:
			if (!conceptNote.getBelarusOther()) {
				conceptNote.setBelarusOtherRegion("");
				conceptNote.setBelarusOtherArea("");
			}
			break;
		case 11:
			if (!conceptNote.getLvivska()) {
				conceptNote.setLvivskaArea("");
			}
		case 12:
			if (!conceptNote.getVolynska()) {
				conceptNote.setVolynskaArea("");
			}
		case 13:
			if (!conceptNote.getZakarpatska()) {
				conceptNote.setZakarpatskaArea("");
			}
		case 14:
			if (!conceptNote.getRivnenska()) {
				conceptNote.setRivnenskaArea("");
			}
		case 15:
			if (!conceptNote.getTernopilska()) {
				conceptNote.setTernopilskaArea("");
			}

		case 16:
			if (!conceptNote.getIvanoFrankivska()) {
				conceptNote.setIvanoFrankivskaArea("");
			}
			break;
		case 17:
			if (!conceptNote.getUkraineOther()) {
				conceptNote.setUkraineOtherRegion("");
				conceptNote.setUkraineOtherArea("");
			}
			break;
		}

	}

	/**
	 * Caps the list at ten activities. At the cap nothing is added, but the layout scripts still
	 * run.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void addActivity() {
		if (conceptNote.getKeyActivities().size() < 10) {
			KeyActivity k = new KeyActivity();
			conceptNote.getKeyActivities().add(k);
		}
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
		Clients.evalJavaScript("rollbackPosition()");
	}

	@Command
	@NotifyChange({ "conceptNote" })
	public void removeKeyActivity(@BindingParam("rekord") KeyActivity k) {
		conceptNote.getKeyActivities().remove(k);
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
		Clients.evalJavaScript("rollbackPosition()");
	}

	/**
	 * Copies the suggested list for the current priority, then drops every entry whose text equals
	 * an indicator already chosen, so the picker offers only unused ones. With A and B chosen and
	 * A, B and C suggested, only C remains. Rows with a null indicator remove nothing.
	 */
	public void recountOutputIndictors() {
		outputIndicatorsSugestedlist = new ArrayList<Indicator>(
				ConstData.outputSugestedIndicators(conceptNote.getProgrammePriority()));

		Iterator<Indicator> iterator;
		for (OutputIndicator oi : conceptNote.getOutputIndicatorsSugested()) {
			iterator = outputIndicatorsSugestedlist.iterator();
			while (iterator.hasNext()) {
				Indicator in = iterator.next();
				if (oi.getIndicator() != null)
					if (oi.getIndicator().compareTo(in.getIndicator()) == 0)
						iterator.remove();
			}
		}
	}

	/**
	 * A priority shorter than three characters after trimming gets a prompt dialog instead of the
	 * picker, because the suggestions depend on the priority.
	 */
	@Command
	public void addOutputIndicatorSugestedStart() {
		if (conceptNote.getProgrammePriority() == null || conceptNote.getProgrammePriority().trim().length() < 3) {
			modal = (Window) Executions.createComponents("/WEB-INF/pages/confirmation2.zul", mainDiv, null);
		} else {
			recountOutputIndictors();
			modal = (Window) Executions.createComponents("/WEB-INF/pages/suggestedIndicators.zul", mainDiv, null);
		}
	}

	/**
	 * Copies the text and value type into a new row instead of adding the ConstData object itself,
	 * then closes the picker that addOutputIndicatorSugestedStart opened.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void addOutputIndicatorSugested(@BindingParam("rekord") Indicator ind) {
		OutputIndicator oi = new OutputIndicator();
		oi.setIndicator(ind.getIndicator());
		oi.setValueType(ind.getValueType());
		conceptNote.getOutputIndicatorsSugested().add(oi);
		modal.detach();
		modal = null;
		Clients.evalJavaScript("rollbackPosition()");
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * The pick list is recomputed by recountOutputIndictors the next time the picker opens, so the
	 * removed text is offered again then.
	 */
	@Command
	@NotifyChange({ "conceptNote", "outputIndicatorsSugestedlist" })
	public void deleteOutputIndicator(@BindingParam("rekord") OutputIndicator o) {
		conceptNote.getOutputIndicatorsSugested().remove(o);
		Clients.evalJavaScript("rollbackPosition()");
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * Adds an empty row. Its indicator is filled on the page, and its value type is filled through
	 * setValueType.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void addResultIndicator() {

		ResultIndicator ri = new ResultIndicator();
		conceptNote.getResultIndicatorsSugested().add(ri);
		Clients.evalJavaScript("rollbackPosition()");
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
	}

	@Command
	@NotifyChange({ "conceptNote" })
	public void deleteResultIndicator(@BindingParam("rekord") ResultIndicator r) {
		conceptNote.getResultIndicatorsSugested().remove(r);
		Clients.evalJavaScript("rollbackPosition()");
		Clients.evalJavaScript("addResizable()");
		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * Gives the row the value type of the indicator chosen for it from resultIndicatorsList.
	 */
	@Command
	@NotifyChange({ "conceptNote" })
	public void setValueType(@BindingParam("rekord") ResultIndicator r) {
		r.setValueType(indicator.getValueType());
	}

	/**
	 * Result indicator selected on the page for a row. setValueType copies its value type, so this
	 * selection must be bound before that command fires.
	 */
	private Indicator indicator;

	public Indicator getIndicator() {
		return indicator;
	}

	public void setIndicator(Indicator indicator) {
		this.indicator = indicator;
	}

	/**
	 * Index 0 holds the EU total, 1 the own contribution and 2 their sum. countSum overwrites the
	 * entries in place, and validation reads all three.
	 */
	private BigDecimal[] sum = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };// sumy ue, own, ue+own

	// zwraca sume kategori do ekranu!
	public BigDecimal[] getSum() {
		return sum;
	}

	// metoda zliczajaca sumy ue, own w kategorii beneficiaries
	@Command
	@NotifyChange({ "sum", "percentage", "conceptNote" })
	public void countSum() {
		// Adds up ue and own over every beneficiary, lead included, and copies the totals to the
		// note. The EU rate is the EU total over the total cost at four decimals, times 100: EU
		// 150000 and cost 200000 give 0.7500, times 100 is 75.0000. A zero total cost gives a rate
		// of 0 instead of dividing. countPercentage then runs on the same sums.
		BigDecimal a = BigDecimal.ZERO;
		BigDecimal b = BigDecimal.ZERO;
		for (Beneficiary bf : conceptNote.getBeneficiaries()) {
			a = a.add(bf.getUe());
			b = b.add(bf.getOwn());
		}
		sum[0] = a;
		sum[1] = b;
		sum[2] = a.add(b);
		// do pozostalych pol
		conceptNote.setTotalEu(a);
		conceptNote.setTotalOwn(sum[1]);
		if (conceptNote.getTotalCost().compareTo(BigDecimal.ZERO) != 0) {
			conceptNote.setEuRate(
					(a.divide(conceptNote.getTotalCost(), 4, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)));
		} else {
			conceptNote.setEuRate(BigDecimal.ZERO);
		}
		countPercentage();
		Clients.evalJavaScript("rollbackPosition()");
	}

	/**
	 * EU share as a fraction, not times 100: 0.7500 in the countSum example.
	 */
	private BigDecimal percentage = BigDecimal.ZERO;
	/**
	 * Maps a field key to true for each failed check. It is null until the first validation, and
	 * only true values are ever stored in it.
	 */
	private Map<String, Boolean> validResult;
	/**
	 * Works like validResult but for missing description texts under field_2_5. These entries
	 * don't change result.
	 */
	private Map<String, Boolean> valid25;

	public BigDecimal getPercentage() {
		return percentage;
	}

	@Command
	@NotifyChange({ "percentage" })
	public void countPercentage() {
		// Divides only when the total cost is above zero, so a zero or negative cost leaves 0.
		// countSum instead divides for any nonzero cost.
		BigDecimal a = BigDecimal.ZERO;
		if ((conceptNote.getTotalCost()).compareTo(BigDecimal.ZERO) > 0) {
			a = (sum[0].divide(conceptNote.getTotalCost(), 4, RoundingMode.HALF_UP));
		}
		percentage = a;
	}

	public Map<String, Boolean> getValidResult() {
		return validResult;
	}

	public Map<String, Boolean> getValid25() {
		return valid25;
	}

	/**
	 * showConfirmDocument opens only when this is 2. createNewForm and openDocument reset it to 0.
	 */
	private int result = 0;// 0-before, 1 valid with remarks, 2 valid corect

	/**
	 * tekst1 receives the return value of XmlGenerator.addCheckSum in confirmDocument.
	 */
	private String tekst1;
	private String tekst2;

	public int getResult() {
		return result;
	}

	/**
	 * Builds both maps from scratch on each run and marks every failed field together with its tab
	 * key (tab_1, tab_2, tab_3, tab_4 or tab_6), so the page can flag both. Text checks need two
	 * characters after trimming in section 1, fields 2.1 to 2.4 and the contacts, and one
	 * character elsewhere. Per-row flags on beneficiaries and activities are reset before each row
	 * is checked again.
	 */
	@NotifyChange(".")
	private void validConceptNote()
			throws NoSuchAlgorithmException, IOException, ParserConfigurationException, SAXException, TransformerException {

		validResult = new HashMap<String, Boolean>();
		valid25 = new HashMap<String, Boolean>();

		// watki 1
		// field_1_1
		if (conceptNote.getThematicObjective() == null || conceptNote.getThematicObjective().trim().length() < 2) {
			validResult.put("field_1_1", true);
			validResult.put("tab_1", true);
		}

		// field_1_2
		if (conceptNote.getProgrammePriority() == null || conceptNote.getProgrammePriority().trim().length() < 2) {
			validResult.put("field_1_2", true);
			validResult.put("tab_1", true);
		}

		// field_1_3
		if (conceptNote.getProjectTitle() == null || conceptNote.getProjectTitle().trim().length() < 2) {
			validResult.put("field_1_3", true);
			validResult.put("tab_1", true);
		} else if (!conceptNote.getProjectTitle().matches("\\A\\p{ASCII}*\\z")) {
			// Reached only for a title of two or more characters that is not all ASCII. \A and \z
			// anchor the whole string, so 'Łódź' fails while 'Lodz' passes.
			validResult.put("field_1_3_a", true);
			validResult.put("field_1_3", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_1
		if (ben1.getOriginalyName() == null || ben1.getOriginalyName().trim().length() < 2) {
			validResult.put("field_1_4_1", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_2
		if (ben1.getEnglishName() == null || ben1.getEnglishName().trim().length() < 2) {
			validResult.put("field_1_4_2", true);
			validResult.put("tab_1", true);
		} else if (!ben1.getEnglishName().matches("\\A\\p{ASCII}*\\z")) {
			validResult.put("field_1_4_2_a", true);
			validResult.put("field_1_4_2", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_3
		if (ben1.getNationality() == null || ben1.getNationality().trim().length() < 2) {
			validResult.put("field_1_4_3", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_6 and field_1_4_7
		if (ben1.getRegion() == null || ben1.getRegion().trim().length() < 2) {
			validResult.put("field_1_4_6", true);
			validResult.put("tab_1", true);
		} else if (ben1.getRegion().equals("Other")
				&& (ben1.getRegionOther() == null || ben1.getRegionOther().trim().length() < 2)) {
			// The extra region text is required only when 'Other' is chosen.
			validResult.put("field_1_4_7", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_4
		if (ben1.getLegalStatus() == null || ben1.getLegalStatus().trim().length() < 2) {
			validResult.put("field_1_4_4", true);
			validResult.put("tab_1", true);
		} else if (ben1.getLegalStatus().compareTo("other-specify") == 0
				&& (ben1.getLegalStatusOther() == null || ben1.getLegalStatusOther().trim().length() < 2)) {
			validResult.put("field_1_4_4_a", true);
			validResult.put("field_1_4_4", true);
			validResult.put("tab_1", true);
		}

		// field_1_4_5
		if (ben1.getRegistrationAddress() == null || ben1.getRegistrationAddress().trim().length() < 2) {
			validResult.put("field_1_4_5", true);
			validResult.put("tab_1", true);
		}

		// beneficaries oraz field_1_5_1
		if (conceptNote.getBeneficiaries().size() >= 2) {
			for (Beneficiary b : conceptNote.getBeneficiaries()) {
				// The lead is skipped here because its fields were already checked through ben1
				// above.
				if (b.getBeneficiaryType() != 1) {

					// reset valid if repaired or this one is valid
					b.setInvalidOriginalyName(false);
					b.setInvalidEnglishName(false);
					b.setInvalidEnglishNameLanguage(false);
					b.setInvalidNationality(false);
					b.setInvalidLegalStatus(false);
					b.setInvalidLegalStatusOther(false);
					b.setInvalidRegion(false);
					b.setInvalidRegionOther(false);

					// validate these not valid before
					if (b.getOriginalyName() == null || b.getOriginalyName().trim().length() < 2) {
						b.setInvalidOriginalyName(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					}

					// english name + mandatory english language
					if (b.getEnglishName() == null || b.getEnglishName().trim().length() < 2) {
						b.setInvalidEnglishName(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					} else if (!b.getEnglishName().matches("\\A\\p{ASCII}*\\z")) {
						b.setInvalidEnglishNameLanguage(true);
						b.setInvalidEnglishName(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					}

					if (b.getNationality() == null || b.getNationality().trim().length() < 2) {
						b.setInvalidNationality(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					}

					// region
					if (b.getRegion() == null || b.getRegion().trim().length() < 2) {
						b.setInvalidRegion(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					} else if (b.getRegion().equals("Other")
							&& (b.getRegionOther() == null || b.getRegionOther().trim().length() < 2)) {
						b.setInvalidRegionOther(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					}

					if (b.getLegalStatus() == null || b.getLegalStatus().trim().length() < 2) {
						b.setInvalidLegalStatus(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					} else if (b.getLegalStatus().compareTo("other-specify") == 0
							&& (b.getLegalStatusOther() == null || b.getLegalStatusOther().trim().length() < 2)) {
						b.setInvalidLegalStatusOther(true);
						b.setInvalidLegalStatus(true);
						validResult.put("field_1_5_1", true);
						validResult.put("tab_1", true);
					}
				}
			}

		} else {
			// invalid --> project must have partner/s
			validResult.put("field_1_5_1", true);
			validResult.put("field_1_5_2", true);
			validResult.put("tab_1", true);
		}

		// field_1_7
		if (conceptNote.getOtherCosts().compareTo(BigDecimal.ZERO) < 0) {
			validResult.put("field_1_7", true);
			validResult.put("tab_1", true);
		}

		// field_1_8_1
		if (!conceptNote.getPoland() && !conceptNote.getBelarus() && !conceptNote.getUkraine()) {
			validResult.put("field_1_8_1", true);
			validResult.put("tab_1", true);
		}

		// field_1_8_2
		if (conceptNote.getPoland()) {
			if (!conceptNote.getPodlaskie() && !conceptNote.getMazowieckie() && !conceptNote.getLubelskie()
					&& !conceptNote.getPodkarpackie() && !conceptNote.getPolandOther()) {
				validResult.put("field_1_8_2", true);
				validResult.put("tab_1", true);
			}
		}

		if (conceptNote.getBelarus()) {
			if (!conceptNote.getGrodno() && !conceptNote.getBrest() && !conceptNote.getMinsk()
					&& !conceptNote.getGomel() && !conceptNote.getBelarusOther()) {
				validResult.put("field_1_8_2", true);
				validResult.put("tab_1", true);
			}
		}
		if (conceptNote.getUkraine()) {
			if (!conceptNote.getLvivska() && !conceptNote.getVolynska() && !conceptNote.getZakarpatska()
					&& !conceptNote.getRivnenska() && !conceptNote.getTernopilska()
					&& !conceptNote.getIvanoFrankivska() && !conceptNote.getUkraineOther()) {
				validResult.put("field_1_8_2", true);
				validResult.put("tab_1", true);
			}
		}

		// field_1_8_3
		if (conceptNote.getPoland() && conceptNote.getPolandOther() && (conceptNote.getPolandOtherRegion() == null
				|| conceptNote.getPolandOtherRegion().trim().length() < 2)) {
			validResult.put("field_1_8_3", true);
			validResult.put("tab_1", true);
		}

		if (conceptNote.getBelarus() && conceptNote.getBelarusOther() && (conceptNote.getBelarusOtherRegion() == null
				|| conceptNote.getBelarusOtherRegion().trim().length() < 2)) {
			validResult.put("field_1_8_3", true);
			validResult.put("tab_1", true);
		}

		if (conceptNote.getUkraine() && conceptNote.getUkraineOther() && (conceptNote.getUkraineOtherRegion() == null
				|| conceptNote.getUkraineOtherRegion().trim().length() < 2)) {
			validResult.put("field_1_8_3", true);
			validResult.put("tab_1", true);
		}

		// field_1_9
		if (conceptNote.getProjektSumary() == null || conceptNote.getProjektSumary().trim().length() < 2) {
			validResult.put("field_1_9", true);
			validResult.put("tab_1", true);
		}

		// watki 2
		// field_2_1
		if (conceptNote.getBriefAnalisys() == null || conceptNote.getBriefAnalisys().trim().length() < 2) {
			validResult.put("field_2_1", true);
			validResult.put("tab_2", true);
		}

		// field_2_2
		if (conceptNote.getProblemsRelevance() == null || conceptNote.getProblemsRelevance().trim().length() < 2) {
			validResult.put("field_2_2", true);
			validResult.put("tab_2", true);
		}

		// field_2_3
		if (conceptNote.getThematicRelevance() == null || conceptNote.getThematicRelevance().trim().length() < 2) {
			validResult.put("field_2_3", true);
			validResult.put("tab_2", true);
		}

		// field_2_4
		if (conceptNote.getBorderImpact() == null || conceptNote.getBorderImpact().trim().length() < 2) {
			validResult.put("field_2_4", true);
			validResult.put("tab_2", true);
		}

		// field_2_5
		if (conceptNote.getEnvironmentalSustainability() == null
				|| conceptNote.getEnvironmentalSustainability().trim().length() < 1) {
			validResult.put("field_2_5", true);
			validResult.put("field_2_5_1", true);
			validResult.put("tab_2", true);
		}

		// field_2_5_1
		if (conceptNote.getEnvironmentalSustainabilityDesc() == null
				|| conceptNote.getEnvironmentalSustainabilityDesc().trim().length() < 1) {
			// A missing choice goes to validResult and blocks confirmation, while a missing
			// description goes only to valid25 and leaves result unchanged.
			valid25.put("field_2_5_1", true);
			valid25.put("field_2_5", true);
		}

		// field_2_5
		if (conceptNote.getHumanRights() == null || conceptNote.getHumanRights().trim().length() < 1) {
			validResult.put("field_2_5", true);
			validResult.put("field_2_5_2", true);
			validResult.put("tab_2", true);
		}

		// filed_2_5_2
		if (conceptNote.getHumanRightsDesc() == null || conceptNote.getHumanRightsDesc().trim().length() < 1) {
			valid25.put("field_2_5_2", true);
			valid25.put("field_2_5", true);
		}

		// field_2_5
		if (conceptNote.getGenderEquality() == null || conceptNote.getGenderEquality().trim().length() < 1) {
			validResult.put("field_2_5", true);
			validResult.put("field_2_5_3", true);
			validResult.put("tab_2", true);
		}

		// field_2_5_3
		if (conceptNote.getGenderEqualityDesc() == null || conceptNote.getGenderEqualityDesc().trim().length() < 1) {
			valid25.put("field_2_5_3", true);
			valid25.put("field_2_5", true);
		}

		// field_2_5
		if (conceptNote.getHiv() == null || conceptNote.getHiv().trim().length() < 1) {
			validResult.put("field_2_5", true);
			validResult.put("field_2_5_4", true);
			validResult.put("tab_2", true);
		}

		// field_2_5_4
		if (conceptNote.getHivDesc() == null || conceptNote.getHivDesc().trim().length() < 1) {
			valid25.put("field_2_5_4", true);
			valid25.put("field_2_5", true);
		}

		// field_2_5
		if (conceptNote.getDemocracy() == null || conceptNote.getDemocracy().trim().length() < 1) {
			validResult.put("field_2_5", true);
			validResult.put("field_2_5_5", true);
			validResult.put("tab_2", true);
		}

		// field_2_5_5
		if (conceptNote.getDemocracyDesc() == null || conceptNote.getDemocracyDesc().trim().length() < 1) {
			valid25.put("field_2_5_5", true);
			valid25.put("field_2_5", true);
		}

		// watki 3
		// field_3_1
		if (conceptNote.getOverallObjective() == null || conceptNote.getOverallObjective().trim().length() < 1) {
			validResult.put("field_3_1", true);
			validResult.put("tab_3", true);
		}

		// field_3_2
		if (conceptNote.getSpecificObjective01() == null
				|| conceptNote.getSpecificObjective01().trim().length() < 1) {
			validResult.put("field_3_2", true);
			validResult.put("tab_3", true);
		}

		// Having no activity at all flags field_3_3_1 as well as field_3_3.
		if (conceptNote.getKeyActivities().size() < 1) {
			validResult.put("field_3_3", true);
			validResult.put("field_3_3_1", true);
			validResult.put("tab_3", true); // invalid
		}

		for (KeyActivity k : conceptNote.getKeyActivities()) {
			k.setInvalidActivity(false);
			k.setInvalidDescription(false);
			if (k.getActivity() == null || k.getActivity().trim().length() < 1) {
				k.setInvalidActivity(true);// invalid
				validResult.put("field_3_3", true);
				validResult.put("tab_3", true); // invalid
			}

			if (k.getDescription() == null || k.getDescription().trim().length() < 1) {
				k.setInvalidDescription(true);// invalid
				validResult.put("field_3_3", true);
				validResult.put("tab_3", true); // invalid
			}
		}

		// watki 4
		// field_4_1
		if (conceptNote.getPartnershipComposition() == null
				|| conceptNote.getPartnershipComposition().trim().length() < 1) {
			validResult.put("field_4_1", true);
			validResult.put("tab_4", true);
		}

		// field_4_2_6
		if (conceptNote.getInfrastructureComponent().compareTo(new BigDecimal(2500000)) >= 0) {
			validResult.put("field_4_2", true);
			validResult.put("field_4_2_6", true);
			validResult.put("tab_4", true);
		}

		// field_4_2_2
		if (conceptNote.getPartnership().compareTo(conceptNote.getTravel()) > 0) {
			validResult.put("field_4_2", true);
			validResult.put("field_4_2_2", true);
			validResult.put("tab_4", true);
		}

		// field_4_2_9
		if (conceptNote.getTotalCost().compareTo(BigDecimal.ZERO) <= 0) {
			validResult.put("field_4_2", true);
			validResult.put("field_4_2_9", true);
			validResult.put("tab_4", true);
		}

		// field_4_2_8
		if ((conceptNote.getDirectCost().multiply(new BigDecimal(0.07))).compareTo(conceptNote.getAdministrative()) < 0) {
			validResult.put("field_4_2", true);
			validResult.put("field_4_2_8", true);
			validResult.put("tab_4", true);
		}

		// field_4_3_1
		if ((sum[2].multiply(new BigDecimal(0.1))).setScale(8, RoundingMode.HALF_UP).compareTo(sum[1]) > 0) {
			validResult.put("field_4_3", true);
			validResult.put("field_4_3_1", true);
			validResult.put("tab_4", true);
		}

		// field_4_3_1_b - 100.00 sum[0]
		if (sum[0].compareTo(new BigDecimal(100000)) < 0) {
			validResult.put("field_4_3", true);
			validResult.put("field_4_3_1_b", true);
			validResult.put("tab_4", true);
		}

		// field_4_3_1_b
		if (sum[0].compareTo(new BigDecimal(2500000)) > 0) {
			validResult.put("field_4_3", true);
			validResult.put("field_4_3_1_b", true);
			validResult.put("tab_4", true);
		}
		// field_4_3_2 total eu plus own musi = rownac sie total grant

		if (sum[2].compareTo(conceptNote.getTotalCost()) != 0) {
			validResult.put("field_4_3", true);
			validResult.put("field_4_3_2", true);
			validResult.put("field_4_2", true);
			validResult.put("field_4_2_9", true);
			validResult.put("tab_4", true);
		}

		// watki 6
		// field_con_1
		if (conceptNote.getPerson1() == null || conceptNote.getPerson1().trim().length() < 2) {
			validResult.put("field_con_1", true);
			validResult.put("tab_6", true);
		}

		// field_con_2
		if (conceptNote.getAddress1() == null || conceptNote.getAddress1().trim().length() < 2) {
			validResult.put("field_con_2", true);
			validResult.put("tab_6", true);
		}

		// field_con_3
		if (conceptNote.getPhoneNumber1() == null || conceptNote.getPhoneNumber1().trim().length() < 2) {
			validResult.put("field_con_3", true);
			validResult.put("tab_6", true);
		}

		// field_con_4
		if (conceptNote.getPersonEmail1() == null || conceptNote.getPersonEmail1().trim().length() < 2) {
			validResult.put("field_con_4", true);
			validResult.put("tab_6", true);
		}

		// Since only true is ever stored, result is 1 whenever any check failed and 2 when the map
		// is empty.
		result = 2; // poczatek //valid result
		validResult.forEach((k, v) -> {
			if (v) {
				result = 1;
			}
		});

		Clients.evalJavaScript("textboxResize()");
	}

	/**
	 * Opens the final confirmation only after a validation with no failures; otherwise it only
	 * resizes the textboxes.
	 */
	@Command
	public void showConfirmDocument() {
		if (result == 2) {
			modal = (Window) Executions.createComponents("/WEB-INF/pages/acceptConfirmation.zul", mainDiv, null);
		}
		Clients.evalJavaScript("textboxResize()");
	}

	public String getTekst1() {
		return tekst1;
	}

	public String getTekst2() {
		return tekst2;
	}

	/**
	 * Order matters here. The checksum is added and the file is copied to the final folder before
	 * returnToStartPage runs, because that call saves the note again to filePath and rewrites the
	 * source as a draft. The source is deleted only after that, and only if the copy succeeded, so
	 * the working list is rebuilt once more after the delete.
	 */
	@Command
	@NotifyChange({ "includePath", "listOfCurrentFiles" })
	public void confirmDocument() throws ParserConfigurationException, SAXException, IOException, TransformerException,
			NoSuchAlgorithmException {

		XmlGenerator generator = new XmlGenerator();
		tekst1 = generator.addCheckSum(filePath);
		System.out.println(filePath);
		File source = new File(filePath);
		File dest = new File(finalDirectory + "/" + source.getName());
		boolean copied = false;
		try {
			// FileUtils.copyFile replaces an existing file of the same name in finalDirectory.
			FileUtils.copyFile(source, dest);
			copied = true;
		} catch (IOException e) {
			e.printStackTrace();
			Clients.showNotification("Problem with confirming file! It stays in drafts.", "error", null,
					"middle_center", 4000, true);
		}

		modal.detach();
		modal = null;
		returnToStartPage();
		// usun plik xml
		if (copied) {
			source.delete();
		}
		// Only the working list is rebuilt again, because returnToStartPage already refreshed the
		// historic list after the copy.
		listOfCurrentFiles.clear();

		// uaktuanij dostepne pliki
		// fulfill list of files to open - all xml files in working disk directory
		File[] listOfFiles = workingDirectory.listFiles();
		if (listOfFiles != null) {
			for (File child : listOfFiles) {
				listOfCurrentFiles.add(child.getAbsolutePath());
			}
		}

	}

	// podpowiedzi
	private String showPrompt;

	public String getShowPrompt() {
		return showPrompt;
	}

	/**
	 * Picks the help text by the code co and opens it at the pointer, in the popup with id pop
	 * from the ID space that owns di. jak 2 picks the style class pp2 and any other value picks
	 * pp. Codes without a case keep the text from the previous call.
	 */
	@Command
	@NotifyChange("showPrompt")
	public void showPrompt(@BindingParam("rekord") Div di, @BindingParam("co") int co, @BindingParam("jak") int jak) {
		switch (co) {
		// linia dla niepolskich znakow
		case 1:
			showPrompt = "Does not apply to field where proper names in national languages are requested";
			break;
		case 2:
			showPrompt = "Number of rows depends on the number of project beneficiaries";
			break;
		case 3:
			showPrompt = "All other eligible costs of the project";
			break;
		case 4:
			showPrompt = "Measure the direct products of the chosen activities. They concern the direct beneficiaries (lead beneficiaries, beneficiaries as well as entities, persons and organisations that are actually involved in the project implementation) of the projects and are only affected by what the project actions lead to, being insensitive to any external factors";
			break;
		case 5:
			showPrompt = "Measure the broader societal impact of a project in the short- or medium term. They generally span beyond the direct beneficiaries of the support and cover a wider group of society (such as final beneficiaries or the entire target group). They are affected by external factors that lay beyond the activities of the project";
			break;
		case 6:
			showPrompt = "If planned, costs of strong partnership preparation shall be included in line 2. Travel and subsistence costs. In order to allow the preparation of strong partnerships costs incurred before submission of the grant application but after the publication of the call for proposals may be considered as eligible. These costs shall be limited to travel and subsistence costs of staff employed by the beneficiaries";
			break;
		case 7:
			showPrompt = "Purchase or rental costs for equipment (new or used) and supplies specifically for the purpose of the project, provided they correspond to market prices";
			break;
		case 8:
			showPrompt = "The total costs of works and services related to (re)construction, renovation, installation of infrastructure and its supervision but also other activities like e.g.: costs of preparation of the technical documentation, costs of supplies including  purchase of fixed assets. In order to support beneficiaries in financing the preparation of studies and documentation related to infrastructure component, a grant may be awarded retroactively to cover such costs. However, these costs could be considered as eligible where the applicant can demonstrate the need to start the project before the contract is signed. Costs eligible for financing shall however not have been incurred prior to the date of the submission of the Concept Note to the JTS. Only applicants with whom a grant contract is signed, could claim the reimbursement of these costs.";
			break;
		case 9:
			showPrompt = "Indirect costs may be calculated on a flat-rate of up to 7 % of eligible direct costs, excluding costs incurred in relation to the provision of infrastructure, provided that the rate is calculated on the basis of a fair, equitable and verifiable calculation method. For example, administrative costs may include costs of running the beneficiary's office (or part of the office) that is in his possession and is used for the day-to-day implementation of the project. Administrative costs may not include ineligible costs or costs already declared under another cost item or heading of the budget of the project.";
			break;
		case 10:
			showPrompt = "Add as many rows as needed";
			break;
		case 11:
			showPrompt = "The lead beneficiary and beneficiary(-ies) shall co-finance at least 10% of the project total costs. The 10% co-financing is counted on the project level, not in relation to each of the lead beneficiary/beneficiary(-ies)";
			break;
		case 14:
			showPrompt = "Use english language";
			break;
		case 15:
			showPrompt = "Add min. one project beneficiary";
			break;
		case 17:
			showPrompt = "Other costs can't be lower than 0 EUR";
			break;
		case 18:
			showPrompt = "specify min. one country";
			break;
		case 181:
			showPrompt = "specify min. one region in selected country";
			break;
		}

		Popup pop = (Popup) di.getSpaceOwner().getFellow("pop");
		if (jak == 2) {
			pop.setSclass("pp2");
		} else
			pop.setSclass("pp");

		pop.open(di, "at_pointer");
	}

	// resource getters

	public String getIncludePath() {
		return includePath;
	}

	public ConceptNote getConceptNote() {
		return conceptNote;
	}

	public Beneficiary getBen1() {
		return ben1;
	}

	public void setBen1(Beneficiary ben1) {
		this.ben1 = ben1;
	}

	/**
	 * Replaces the note without rerunning countSum or the list setup that openDocument performs.
	 */
	public void setConceptNote(ConceptNote conceptNote) {
		this.conceptNote = conceptNote;
	}

	public List<String> getThematicObjectivesList() {
		return thematicObjectivesList;
	}

	public List<String> getProgrammePrioritiesList() {
		return programmePrioritiesList;
	}

	public List<String> getNationalitiesList() {
		return nationalitiesList;
	}

	public List<String> getLegalStatusesList() {
		return legalStatusesList;
	}

	public List<String> getListOfCurrentFiles() {
		return listOfCurrentFiles;
	}

	public List<String> getListOfHistoricFiles() {
		return listOfHistoricFiles;
	}

	public List<String> getMonthsList() {
		return monthsList;
	}

	public List<String> getRegionsPL() {
		return regionsPL;
	}

	public List<String> getRegionsBU() {
		return regionsBU;
	}

	public List<String> getRegionsUA() {
		return regionsUA;
	}

}
