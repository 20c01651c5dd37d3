/*
 * Holds one result indicator: its text, a baseline value, a target value and a Boolean flag,
 * mapped to XML by field. Both values are BigDecimals that start at zero, and their setters turn
 * null into zero so they are never null. Each value also has an Integer view (the ...2 accessors)
 * that reads and writes the same field, truncating any fraction on read.
 */
package lannofen.conceptNote.data;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(value = XmlAccessType.FIELD)
public class ResultIndicator implements Serializable{

	private static final long serialVersionUID = 5281072460693417717L;
	private String indicator;
    private BigDecimal baselineValue = BigDecimal.ZERO;
    private BigDecimal targetValue = BigDecimal.ZERO;
    private Boolean valueType = false;
    
    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public BigDecimal getBaselineValue() {
        return baselineValue;
    }

    /**
     * Null becomes zero; any other value, including negatives and any scale, is stored as given.
     */
    public void setBaselineValue(BigDecimal baselineValue) {
        if(baselineValue == null){
            this.baselineValue = BigDecimal.ZERO;
        }else{
            this.baselineValue = baselineValue; 
        }
    }

    public BigDecimal getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        if(targetValue == null){
            this.targetValue = BigDecimal.ZERO;
        }else{
            this.targetValue = targetValue;
        }
    }

    public Boolean getValueType() {
        return valueType;
    }

    public void setValueType(Boolean valueType) {
        this.valueType = valueType;
    }
    
    /**
     * intValue drops the fraction, so a target of 4.75 reads as 4.
     */
    public Integer getTargetValue2() {
        return targetValue.intValue();
    }

    /**
     * Replaces the same field as setTargetValue; null gives zero and 5 gives a BigDecimal of 5
     * with no decimals.
     */
    public void setTargetValue2(Integer targetValue) {
        if(targetValue == null){
            this.targetValue = BigDecimal.ZERO;
        }else{
            this.targetValue = new BigDecimal(targetValue.intValue());
        }
    }

    /**
     * Truncating view of baselineValue, for example 2.3 reads as 2.
     */
    public Integer getBaselineValue2() {
        return baselineValue.intValue();
    }

    /**
     * Shares the baselineValue field with setBaselineValue, so whichever setter ran last decides
     * the stored value; null gives zero.
     */
    public void setBaselineValue2(Integer baselineValue) {
        if(baselineValue == null){
            this.baselineValue = BigDecimal.ZERO;
        }else{
            this.baselineValue = new BigDecimal(baselineValue.intValue());
        }
    }
}
