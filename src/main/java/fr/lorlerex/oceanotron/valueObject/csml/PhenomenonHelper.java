/*
 * Static operations that build and reshape a feature's phenomenon as records are added, renamed or
 * removed. A feature holds no phenomenon, a single Phenomenon, or a CompositePhenomenon whose map
 * is keyed by standard name. updatePhenomenon merges a new phenomenon in, turning a single one
 * into a composite, and deletePhenomenon takes one out, turning a composite left with one member
 * back into that member. Composites built here have empty descriptive fields and a dimension equal
 * to their map size.
 */
package fr.lorlerex.oceanotron.valueObject.csml;

import fr.lorlerex.oceanotron.valueObject.ocsml.RecordVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PhenomenonHelper {

	private PhenomenonHelper() {
		// Throws, so the class cannot be instantiated, not even through reflection.
		throw new UnsupportedOperationException();
	}

	public static Phenomenon createPhenomenon(
		Map<String, Phenomenon> phenomenonMap) {

		Phenomenon phenomenon;

		// Two or more entries are wrapped, as the given map itself and not a copy, in a composite.
		// Exactly one entry returns that entry's value. An empty map gives null.
		if (phenomenonMap.size() > 1) {

			CompositePhenomenon compositePhenomenon =
				new CompositePhenomenon("", "", "", "", Integer.valueOf(0), null);
			compositePhenomenon.setPhenomenons(phenomenonMap);
			compositePhenomenon.setDimension(phenomenonMap.size());
			phenomenon = compositePhenomenon;

		} else if (phenomenonMap.size() == 1) {

			Iterator<String> iterator = phenomenonMap.keySet().iterator();
			if (iterator.hasNext()) {
				String standardName = iterator.next();
				phenomenon = phenomenonMap.get(standardName);
			} else {
				phenomenon = null;
			}
		} else {
			phenomenon = null;
		}

		return phenomenon;
	}

	@Deprecated
	public static Map<String, Phenomenon> getPhenomenonsMap(
		Phenomenon phenomenon) {

		Map<String, Phenomenon> phenomenons = null;
		// A null argument fails both instanceof tests and gets an empty map.
		if (phenomenon instanceof CompositePhenomenon) {
			phenomenons =
				((CompositePhenomenon) phenomenon).getPhenomenonsAsMap();
		} else if (phenomenon instanceof Phenomenon) {
			phenomenons = new HashMap<String, Phenomenon>();
			phenomenons.put(phenomenon.getStandardName(), phenomenon);
		} else {
			phenomenons = new HashMap<String, Phenomenon>();
		}

		return phenomenons;
	}


	/**
	 * Renames a record: the new phenomenon is merged in, the old standard name is removed, and the
	 * record moves to the new key with its unit replaced. A record must exist under standardName,
	 * or the unit update throws NullPointerException. The method always returns true.
	 */
	public static boolean convertParameter (AbstractFeature feature, 
			String standardName, Phenomenon phenomenon, String unitsOfMeasure) {
		
		// Example: renaming a single "a" to "b" first gives the composite {a, b}, and deleting "a"
		// then leaves the single "b".
		PhenomenonHelper.persistPhenomenon(feature, phenomenon);

		PhenomenonHelper.deletePhenomenon(feature, standardName);

		RecordVO recordVO = feature.getRecordVOs().remove(standardName);
		recordVO.getRecordMetadataVO().setUnitsOfMeasure(unitsOfMeasure);
		feature.getRecordVOs().put(phenomenon.getStandardName(), recordVO);

		return true;
	}

	public static void persistPhenomenon(
		AbstractFeature feature, 
		Phenomenon phenomenon) {
		feature.setPhenomenon(updatePhenomenon(feature.getPhenomenon(), phenomenon));
	}

	public static void deletePhenomenon (AbstractFeature feature, String standardName) {

		Phenomenon currentPhenomenon = feature.getPhenomenon();
		
		// A composite has the name removed from its live map. A single phenomenon is cleared only
		// when its standard name matches, and any other name leaves it untouched.
		if ((currentPhenomenon instanceof CompositePhenomenon)) {
			
			CompositePhenomenon currentComposite = ((CompositePhenomenon) currentPhenomenon);
			Map<String, Phenomenon> phenomenons = currentComposite.getPhenomenonsAsMap();
			
			phenomenons.remove(standardName);
			// A composite reduced to one member is replaced by that member. Otherwise it stays a
			// composite with its dimension recounted, so {a, b, c} minus b has dimension 2.
			if (phenomenons.size() == 1) {
				Object[] arr = phenomenons.values().toArray();
				Phenomenon phenomenon = (Phenomenon) arr[0];
				feature.setPhenomenon(phenomenon);
			} else {
				currentComposite.setDimension(phenomenons.size());
				feature.setPhenomenon(currentComposite);
			}
			
		} else if (standardName.equals(currentPhenomenon.getStandardName())) {
			feature.setPhenomenon(null);
		}
	}

	
	/**
	 * The caller must store the result. A null or same-named phenomenon is replaced outright by
	 * the new one. A composite gets the new phenomenon added to its map in place, overwriting any
	 * entry with the same name. A single phenomenon with a different name becomes a new composite
	 * of both, so "a" plus "b" gives {a, b} with dimension 2.
	 */
	public static Phenomenon updatePhenomenon(
		Phenomenon phenomenon, 
		Phenomenon newPhenomenon) {
		if (phenomenon == null
			|| (phenomenon.getStandardName() != null
				&& phenomenon.getStandardName().equals(
					newPhenomenon.getStandardName()))) {
			 phenomenon = newPhenomenon;
		} else if (phenomenon instanceof CompositePhenomenon) {
			CompositePhenomenon composite =
				(CompositePhenomenon) phenomenon;
			Map<String, Phenomenon> phenomenons =
				composite.getPhenomenonsAsMap();
			phenomenons.put(
				newPhenomenon.getStandardName(), newPhenomenon);
			composite.setDimension(phenomenons.size());
			phenomenon = composite;
		} else if (phenomenon instanceof Phenomenon) {
			CompositePhenomenon composite =
				new CompositePhenomenon("", "", "", "", Integer.valueOf(0), null);
			Map<String, Phenomenon> phenomenons = new HashMap<String, Phenomenon>();
			phenomenons.put(phenomenon.getStandardName(), phenomenon);
			phenomenons.put(
				newPhenomenon.getStandardName(),
				newPhenomenon);
			composite.setPhenomenons(phenomenons);
			composite.setDimension(phenomenons.size());
			phenomenon = composite;
		}

		return phenomenon;
	}

	/**
	 * A null map, an empty map, or a one-entry map whose value has the new standard name returns
	 * newPhenomenon itself. Otherwise newPhenomenon is put into the caller's map, which the
	 * returned composite then shares.
	 */
	public static Phenomenon updatePhenomenon(
		Map<String, Phenomenon> phenomenonMap, 
		Phenomenon newPhenomenon) {
		
		Phenomenon phenomenon;
		if (phenomenonMap == null
			|| phenomenonMap.size() == 0
			|| (phenomenonMap.size() == 1 
				&& ((Phenomenon)phenomenonMap.values().toArray()[0]).getStandardName().equals(newPhenomenon.getStandardName()))) {
			phenomenon = newPhenomenon;
		} else {
			CompositePhenomenon composite =
				new CompositePhenomenon("", "", "", "", Integer.valueOf(0), null);
			phenomenonMap.put(newPhenomenon.getStandardName(), newPhenomenon);
			composite.setPhenomenons(phenomenonMap);
			composite.setDimension(phenomenonMap.size());
			phenomenon = composite;
		}

		return phenomenon;

	}
}
