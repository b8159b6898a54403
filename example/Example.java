/*
 * Builds one profile feature whose record of depths 0, 10 and 20 m carries temperature and
 * salinity records, then prints its units and the measures found at 10 m. It then renames the
 * salinity phenomenon through PhenomenonHelper, adds the profile to a FeatureCollection, and
 * prints the profile criteria and quality flag names of each spatioTempCode constant. The record
 * helper gives every measure a quality flag of 1 and a link back to its record, which getMetadata
 * uses to find that flag by name.
 */
import fr.lorlerex.oceanotron.dataset.types.FeatureType;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;
import fr.lorlerex.oceanotron.valueObject.csml.PhenomenonHelper;
import fr.lorlerex.oceanotron.valueObject.ocsml.FeatureCollection;
import fr.lorlerex.oceanotron.valueObject.ocsml.MeasureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.OceanotronProfileFeatureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordMetadataVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;
import fr.lorlerex.oceanotron.valueObject.utils.CodeVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geotoolkit.geometry.DirectPosition2D;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * A profile of sea temperature and salinity at three depths, read back by depth, renamed, put in a
 * collection, and the criteria names of a profile.
 */
public class Example {

	public static void main(String[] args) {
		// The depth record is passed to the constructor here, and each measure record set below
		// has three values in the same order as its 0, 10 and 20.
		OceanotronProfileFeatureVO profile = new OceanotronProfileFeatureVO("p1", "profile 1", Double.class,
				"a CTD cast", "6900123", new LinkedHashMap<String, String>(), new HashMap<String, RecordVO>(), null,
				new DirectPosition2D(-4.5, 48.3), new DateTime(2026, 12, 1, 6, 0, DateTimeZone.UTC),
				record("m", 0.0, 10.0, 20.0), null);
		// Records are keyed by the fourth constructor argument, the standard name, so later
		// lookups and the rename use "sea_water_temperature" and "sea_water_salinity", not "TEMP"
		// or "PSAL".
		profile.setMeasures(new Phenomenon("TEMP", "sea temperature", "CF", "sea_water_temperature"),
				record("degree_Celsius", 14.2, 13.8, 12.1));
		profile.setMeasures(new Phenomenon("PSAL", "salinity", "CF", "sea_water_salinity"),
				record("psu", 35.1, 35.2, 35.4));
		// The map goes from standard name to unit, here degree_Celsius for temperature and psu for
		// salinity.
		System.out.println("units: " + profile.getUnitsOfMeasure());

		// Keys are standard names, and quality_flag is found at position 0 of each measure's
		// values because it is the record's first metadata name.
		for (Map.Entry<String, MeasureVO> entry : profile.getMeasuresByZValue(10.0).entrySet()) {
			System.out.println("at 10 m, " + entry.getKey() + " = " + entry.getValue().getValue()
					+ ", quality_flag " + entry.getValue().getMetadata("quality_flag"));
		}

		// The salinity record moves to the key sea_water_practical_salinity, and its unit becomes
		// "1e-3", so the second units line shows the new name in place of the old one.
		PhenomenonHelper.convertParameter(profile, "sea_water_salinity",
				new Phenomenon("PSAL", "practical salinity", "CF", "sea_water_practical_salinity"), "1e-3");
		System.out.println("after renaming: " + profile.getUnitsOfMeasure());

		FeatureCollection collection = new FeatureCollection();
		collection.addFeature(profile);
		System.out.println("features in the collection: " + collection.size());

		for (CodeVO.spatioTempCode code : CodeVO.spatioTempCode.values()) {
			System.out.println(code + ": " + code.getCriteriaName(FeatureType.PROFILE) + ", quality flag "
					+ code.getQCName(FeatureType.PROFILE));
		}
	}

	/** A record of the given values, each with quality flag 1. */
	private static RecordVO record(String unit, Object... values) {
		// The single metadata name makes index 0 of every measure's metadata values the quality
		// flag.
		RecordVO record = new RecordVO(new ArrayList<MeasureVO>(),
				new RecordMetadataVO(unit, new ArrayList<String>(Arrays.asList("quality_flag"))));
		for (Object value : values) {
			// Each measure gets its own list of values, so changing one measure's flag leaves the
			// others as they were.
			record.getMeasureVOs().add(new MeasureVO(value, new ArrayList<Object>(Arrays.asList((Object) 1)), record));
		}
		return record;
	}
}
