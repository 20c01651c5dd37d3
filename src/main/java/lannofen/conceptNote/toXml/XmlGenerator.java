package lannofen.conceptNote.toXml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import lannofen.conceptNote.data.ConceptNote;
import pl.lannofen.Utilities;

/**
 * Reads and writes concept notes as UTF-8 XML files with the root element "conceptNote". A
 * confirmed note also holds a "checkSum" element under the root, which ConceptNote does not map.
 */
public class XmlGenerator {

	private static JAXBContext context;

	private static synchronized JAXBContext context() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(ConceptNote.class);
		}
		return context;
	}

	// writes a new note
	public void generateXml(ConceptNote conceptNote, String path) {
		try {
			generateXml2(conceptNote, path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// saves the note over its file
	public void generateXml2(ConceptNote conceptNote, String path) throws IOException {
		try {
			Marshaller marshaller = context().createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(conceptNote, new File(path));
		} catch (JAXBException e) {
			throw new IOException(e);
		}
	}

	public ConceptNote generateObjectFromXml(String path) {
		try {
			return (ConceptNote) context().createUnmarshaller().unmarshal(new File(path));
		} catch (JAXBException e) {
			throw new IllegalStateException("Cannot read concept note " + path, e);
		}
	}

	/**
	 * Throws on text that is not XML or whose root element is not a concept note.
	 */
	public ConceptNote generateObjectFromXml2(Reader reader) throws JAXBException {
		return (ConceptNote) context().createUnmarshaller().unmarshal(reader);
	}

	/**
	 * The checksum is taken of the note as it is in the file, before its status becomes FINAL.
	 * Returns the checksum in dash-separated groups, as written into the file.
	 */
	public String addCheckSum(String path) throws ParserConfigurationException, IOException, TransformerException,
			NoSuchAlgorithmException {
		ConceptNote conceptNote = generateObjectFromXml(path);
		Utilities utilities = new Utilities();
		String checkSum = utilities.convertedChecksum(utilities.checksum(conceptNote));
		conceptNote.setDocumentStatus("FINAL");

		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		try {
			context().createMarshaller().marshal(conceptNote, document);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
		Element element = document.createElement("checkSum");
		element.setTextContent(checkSum);
		document.getDocumentElement().appendChild(element);

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(new File(path)));
		return checkSum;
	}

	/**
	 * Reading the note leaves the checkSum element behind, so writing it back removes it.
	 */
	public void removeCheckSum(String path) throws IOException {
		ConceptNote conceptNote = generateObjectFromXml(path);
		conceptNote.setDocumentStatus("DRAFT");
		generateXml2(conceptNote, path);
	}
}
