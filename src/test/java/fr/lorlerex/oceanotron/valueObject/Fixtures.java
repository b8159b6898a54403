package fr.lorlerex.oceanotron.valueObject;

import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;
import fr.lorlerex.oceanotron.valueObject.ocsml.MeasureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordMetadataVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Builds the phenomena, records and features that the tests share. */
public final class Fixtures {

	public static final String TEMP = "sea_water_temperature";
	public static final String PSAL = "sea_water_salinity";

	private Fixtures() {
	}

	public static Phenomenon phenomenon(String standardName) {
		return new Phenomenon(standardName, "description of " + standardName, "CF", standardName);
	}

	/** A record of the given values, with no metadata names yet. */
	public static RecordVO record(String unit, Object... values) {
		RecordVO record = new RecordVO(new ArrayList<MeasureVO>(), new RecordMetadataVO(unit, new ArrayList<String>()));
		for (Object value : values) {
			record.getMeasureVOs().add(new MeasureVO(value, new ArrayList<Object>(), record));
		}
		return record;
	}

	/** The temperature and salinity measures of one level or time. */
	public static Map<String, MeasureVO> measures(double temp, double psal) {
		Map<String, MeasureVO> measures = new HashMap<String, MeasureVO>();
		measures.put(TEMP, new MeasureVO(temp, null, null));
		measures.put(PSAL, new MeasureVO(psal, null, null));
		return measures;
	}
}
