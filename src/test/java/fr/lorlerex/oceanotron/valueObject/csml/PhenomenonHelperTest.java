/*
 * Tests PhenomenonHelper, which keeps a feature's phenomenon as a single Phenomenon, as a
 * CompositePhenomenon when there are several, or as null when there are none. Persisting and
 * deleting move between these three forms. updatePhenomenon replaces an entry that has the same
 * standard name, and it works on a single phenomenon, a map or null. createPhenomenon picks one of
 * the three forms from the size of a map. convertParameter moves a record to a new standard name.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.PSAL;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.TEMP;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.phenomenon;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.oceanotron.valueObject.ocsml.OceanotronPointFeatureVO;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PhenomenonHelperTest {

	@Test
	public void featurePhenomenaGrowIntoACompositeAndCollapseBack() {
		AbstractFeature feature = new OceanotronPointFeatureVO();
		Phenomenon temp = phenomenon(TEMP);
		Phenomenon psal = phenomenon(PSAL);

		PhenomenonHelper.persistPhenomenon(feature, temp);
		// The first phenomenon is stored as it is, without a composite around it.
		assertSame(temp, feature.getPhenomenon());

		PhenomenonHelper.persistPhenomenon(feature, psal);
		// A second standard name turns the single phenomenon into a composite of dimension 2.
		CompositePhenomenon composite = (CompositePhenomenon) feature.getPhenomenon();
		assertEquals(Integer.valueOf(2), composite.getDimension());
		assertSame(psal, composite.getPhenomenon(PSAL));

		PhenomenonHelper.deletePhenomenon(feature, TEMP);
		// Deleting TEMP leaves one part, and it is unwrapped back to the plain psal object.
		assertSame(psal, feature.getPhenomenon());

		PhenomenonHelper.deletePhenomenon(feature, PSAL);
		// Deleting the last part leaves no phenomenon at all.
		assertNull(feature.getPhenomenon());
	}

	@Test
	public void sameStandardNameReplacesAndAnotherNameIsNotDeleted() {
		Phenomenon temp = phenomenon(TEMP);
		Phenomenon newTemp = phenomenon(TEMP);
		// Both calls have the same standard name, so the new phenomenon wins in the single form
		// and in the map form alike.
		assertSame(newTemp, PhenomenonHelper.updatePhenomenon(temp, newTemp));
		assertSame(newTemp, PhenomenonHelper.updatePhenomenon(new HashMap<String, Phenomenon>(Collections.singletonMap(TEMP, temp)), newTemp));
		// With a null map there is nothing to merge, so the new phenomenon comes back alone.
		assertSame(newTemp, PhenomenonHelper.updatePhenomenon((Map<String, Phenomenon>) null, newTemp));

		AbstractFeature feature = new OceanotronPointFeatureVO();
		feature.setPhenomenon(temp);
		// Deleting a name the feature does not hold leaves its phenomenon untouched.
		PhenomenonHelper.deletePhenomenon(feature, PSAL);
		assertSame(temp, feature.getPhenomenon());
	}

	@Test
	public void mapOfAnotherNameBecomesTheCompositesMap() {
		Map<String, Phenomenon> map = new HashMap<String, Phenomenon>(Collections.singletonMap(TEMP, phenomenon(TEMP)));

		CompositePhenomenon composite = (CompositePhenomenon) PhenomenonHelper.updatePhenomenon(map, phenomenon(PSAL));

		// The caller's map is reused as the composite's map and is not copied, so it now holds
		// both TEMP and PSAL.
		assertSame(map, composite.getPhenomenonsAsMap());
		assertEquals(Integer.valueOf(2), composite.getDimension());
	}

	@Test
	public void createPhenomenonFromNoneOneOrTwoEntries() {
		Map<String, Phenomenon> map = new HashMap<String, Phenomenon>();
		// An empty map gives null, one entry gives that entry itself, and two entries give a
		// composite that shares the map.
		assertNull(PhenomenonHelper.createPhenomenon(map));

		Phenomenon temp = phenomenon(TEMP);
		map.put(TEMP, temp);
		assertSame(temp, PhenomenonHelper.createPhenomenon(map));

		map.put(PSAL, phenomenon(PSAL));
		CompositePhenomenon composite = (CompositePhenomenon) PhenomenonHelper.createPhenomenon(map);
		assertSame(map, composite.getPhenomenonsAsMap());
		assertEquals(Integer.valueOf(2), composite.getDimension());
	}

	@Test
	public void convertParameterMovesTheRecordToTheNewNameWithItsUnit() {
		AbstractFeature feature = new OceanotronPointFeatureVO();
		RecordVO salinity = record("psu", 35.1, 35.2);
		feature.setMeasures(phenomenon(TEMP), record("degree_Celsius", 14.2, 13.8));
		feature.setMeasures(phenomenon(PSAL), salinity);
		Phenomenon practical = phenomenon("sea_water_practical_salinity");

		// The call returns true, and the record, the unit and the phenomenon move to the new
		// standard name.
		assertTrue(PhenomenonHelper.convertParameter(feature, PSAL, practical, "1e-3"));

		// The salinity record object itself is moved, not copied.
		assertSame(salinity, feature.getMeasures("sea_water_practical_salinity"));
		assertEquals("1e-3", feature.getUnitOfMeasure("sea_water_practical_salinity"));
		assertThrows(IllegalArgumentException.class, () -> feature.getMeasures(PSAL));
		assertSame(practical, feature.getPhenomenonsAsMap().get("sea_water_practical_salinity"));
		assertFalse(feature.getPhenomenonsAsMap().containsKey(PSAL));
		// The old name is gone and the new one took its place, so the count stays at 2.
		assertEquals(2, feature.getPhenomenonsAsMap().size());
	}
}
