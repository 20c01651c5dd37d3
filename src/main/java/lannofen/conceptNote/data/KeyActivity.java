/*
 * Holds one key activity of a concept note as a name and a description, which JAXB writes to and
 * reads from XML. The two boolean flags hold validation results and are kept out of the XML.
 */
package lannofen.conceptNote.data;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Field access makes JAXB marshal the private fields directly, so the getters and setters have no
 * effect on what goes into the file.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class KeyActivity implements Serializable {

	private static final long serialVersionUID = -3395627015587127370L;
	private String activity;
	private String description;
	//validation flags, not serialized
	@XmlTransient
	private boolean invalidActivity = false;
	@XmlTransient
	private boolean invalidDescription = false;

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isInvalidActivity() {
		return invalidActivity;
	}

	public void setInvalidActivity(boolean invalidActivity) {
		this.invalidActivity = invalidActivity;
	}

	public boolean isInvalidDescription() {
		return invalidDescription;
	}

	public void setInvalidDescription(boolean invalidDescription) {
		this.invalidDescription = invalidDescription;
	}
}
