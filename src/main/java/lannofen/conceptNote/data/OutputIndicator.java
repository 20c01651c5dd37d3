/*
 * Holds one output indicator: its text, a target value and a Boolean flag, with fields mapped
 * directly to XML. The target is kept as a BigDecimal but also offered as a whole-number Integer
 * view through the TargetValue2 accessors, which read and write the same field.
 */
package lannofen.conceptNote.data;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class OutputIndicator implements Serializable{

	private static final long serialVersionUID = -8710900239802406834L;
	private String indicator;
    private BigDecimal targetValue = BigDecimal.ZERO;
    private Boolean valueType = false;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public BigDecimal getTargetValue() {
        return targetValue;
    }

    /**
     * Null becomes zero; other values are stored unchanged, with no rounding or sign check.
     */
    public void setTargetValue(BigDecimal targetValue) {
        if(targetValue == null){
            this.targetValue = BigDecimal.ZERO;
        }else{
            this.targetValue = targetValue;
        }
    }

    /**
     * intValue drops the fraction, so a stored 7.9 reads back as 7.
     */
    public Integer getTargetValue2() {
        return targetValue.intValue();
    }

    /**
     * Writes the same field as setTargetValue; null gives zero, otherwise a whole-number
     * BigDecimal such as 12.
     */
    public void setTargetValue2(Integer targetValue) {
        if(targetValue == null){
            this.targetValue = BigDecimal.ZERO;
        }else{
            this.targetValue = new BigDecimal(targetValue.intValue());
        }
    }

    public Boolean getValueType() {
        return valueType;
    }

    public void setValueType(Boolean valueType) {
        this.valueType = valueType;
    }

}
