package lannofen.conceptNote.data;

/**
 * One indicator offered for a programme priority (see ConstData). valueType true means the
 * indicator is counted in whole numbers (including persons); false means it is measured in km or
 * percent and takes decimals.
 */
public class Indicator {

	private String indicator;
	private String unit;
	private Boolean valueType;

	public Indicator(String indicator, String unit, Boolean valueType) {
		this.indicator = indicator;
		this.unit = unit;
		this.valueType = valueType;
	}

	public String getIndicator() {
		return indicator;
	}

	public String getUnit() {
		return unit;
	}

	public Boolean getValueType() {
		return valueType;
	}
}
