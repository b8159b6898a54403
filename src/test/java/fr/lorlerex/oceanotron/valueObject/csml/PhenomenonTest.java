/*
 * Checks that a single Phenomenon reports itself as its only part and that clone and copy carry
 * its fields. A CompositePhenomenon keeps the parts map it was given, while its clone gets its own
 * equal map and copy shares the original one. Further tests cover addPhenomenons keeping existing
 * parts and updating an empty or map-less composite.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import static fr.lorlerex.oceanotron.valueObject.Fixtures.PSAL;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.TEMP;
import static fr.lorlerex.oceanotron.valueObject.Fixtures.phenomenon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class PhenomenonTest {

	@Test
	public void singlePhenomenonIsItsOwnPartAndIsClonedAndCopied() {
		Phenomenon temp = phenomenon(TEMP);
		// A single phenomenon's map has one entry, keyed by its standard name, that points to the
		// phenomenon itself.
		assertEquals(Collections.singletonMap(TEMP, temp), temp.getPhenomenonsAsMap());

		Phenomenon clone = temp.clone();
		assertNotSame(temp, clone);
		assertEquals(TEMP, clone.getStandardName());
		assertEquals("CF", clone.getAuthority());

		Phenomenon copy = new Phenomenon();
		copy.copy(temp);
		assertEquals(temp.getDescription(), copy.getDescription());
		copy.copy(null);
		// copy(null) changes nothing, so the fields copied from temp just before are still there.
		assertEquals(TEMP, copy.getShortName());
	}

	@Test
	public void compositeListsItsPartsAndIsClonedAndCopied() {
		Phenomenon temp = phenomenon(TEMP);
		Phenomenon psal = phenomenon(PSAL);
		Map<String, Phenomenon> parts = new HashMap<String, Phenomenon>();
		parts.put(TEMP, temp);
		parts.put(PSAL, psal);
		// The arguments are short name, description, authority, standard name, a dimension of 2,
		// and the parts map, which is held as the same instance.
		CompositePhenomenon composite = new CompositePhenomenon("CTD", "cast", "CF", "ctd", 2, parts);

		assertSame(parts, composite.getPhenomenonsAsMap());
		// Both sides are compared as sets because the order of a HashMap's keys is not fixed.
		assertEquals(new HashSet<String>(Arrays.asList(TEMP, PSAL)), new HashSet<String>(composite.getPhenomenonsStandardName()));
		assertSame(psal, composite.getPhenomenon(PSAL));
		// A standard name that is not among the parts throws instead of returning null.
		assertThrows(IllegalArgumentException.class, () -> composite.getPhenomenon("unknown"));

		CompositePhenomenon clone = composite.clone();
		// The clone gets its own map with equal entries, so changing one map leaves the other as
		// it was.
		assertNotSame(parts, clone.getPhenomenonsAsMap());
		assertEquals(parts, clone.getPhenomenonsAsMap());
		assertEquals(Integer.valueOf(2), clone.getDimension());

		CompositePhenomenon copy = new CompositePhenomenon();
		copy.copy(composite);
		// Unlike clone, copy shares the very same parts map.
		assertSame(parts, copy.getPhenomenonsAsMap());
		assertEquals("ctd", copy.getStandardName());
	}

	@Test
	public void addPhenomenonsKeepsPresentPartsAndRecountsDimension() {
		Phenomenon temp = phenomenon(TEMP);
		CompositePhenomenon composite = new CompositePhenomenon(new HashMap<String, Phenomenon>(Collections.singletonMap(TEMP, temp)));
		Map<String, Phenomenon> added = new HashMap<String, Phenomenon>();
		// The added TEMP is a different object from the one already present, and the existing
		// object is expected to stay.
		added.put(TEMP, phenomenon(TEMP));
		added.put(PSAL, phenomenon(PSAL));
		added.put("sea_water_pressure", phenomenon("sea_water_pressure"));

		composite.addPhenomenons(added);

		assertSame(temp, composite.getPhenomenon(TEMP));
		assertEquals(3, composite.getPhenomenonsAsMap().size());
		// The existing TEMP plus the two new names give 3 parts, and the dimension is recounted to
		// match.
		assertEquals(Integer.valueOf(3), composite.getDimension());
	}

	@Test
	public void emptyCompositeKeepsThePhenomenonAddedToIt() {
		CompositePhenomenon composite = new CompositePhenomenon(new HashMap<String, Phenomenon>());

		// The composite itself is returned after the update, now with TEMP as its one part and a
		// dimension of 1.
		assertSame(composite, PhenomenonHelper.updatePhenomenon(composite, phenomenon(TEMP)));

		assertEquals(Collections.singletonList(TEMP), composite.getPhenomenonsStandardName());
		assertEquals(Integer.valueOf(1), composite.getDimension());

		// A composite built without a map still takes the phenomenon it is given.
		CompositePhenomenon bare = new CompositePhenomenon();
		PhenomenonHelper.updatePhenomenon(bare, phenomenon(TEMP));
		assertEquals(Collections.singletonList(TEMP), bare.getPhenomenonsStandardName());
	}
}
