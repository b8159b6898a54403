/*
 * Carries the metadata of a whole data set: the common fields kept by the base class plus a map of
 * RecordMetadataVO keyed by string, a list of feature metadata strings and an optional list of
 * platform names. The constructors only assign references, so an object built by the copy
 * constructor shares every map and list with its source. copy() instead builds new maps and lists,
 * gives each record entry a new RecordMetadataVO, and wraps the phenomena in a new
 * CompositePhenomenon, while ParameterRangeVO, CRS and phenomenon values stay shared.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import fr.lorlerex.oceanotron.valueObject.csml.CompositePhenomenon;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;
import fr.lorlerex.oceanotron.valueObject.ocsml.RecordMetadataVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opengis.referencing.crs.SingleCRS;

public class DataSetFeatureCollectionMetadataVO extends FeatureCollectionMetadataVO implements
		Serializable {
	
	private static final long serialVersionUID = 7197346966047369147L;
	/**
	 * Insertion order is kept on copy: copy() rebuilds this map as a LinkedHashMap walked in the
	 * source's order.
	 */
	private Map<String, RecordMetadataVO> recordMetadatas;
	private List<String> featureMetadatas;

    /**
     * No constructor argument sets it; only setPlatforms and the copy paths fill it, so it stays
     * null unless given.
     */
    private List<String> platforms = null;
	
	public DataSetFeatureCollectionMetadataVO() {
		// empty constructor
	}
	
	public DataSetFeatureCollectionMetadataVO(String dataSetName,
			Integer numberOfFeatures, String thesaurus,
			String qualityProtocol, String externalDocumentation,
			Phenomenon phenomenons,
			Map<String, ParameterRangeVO> oceanicParameterRanges,
			Map<SpatioTemporalAxisNames, ParameterRangeVO> spatioTemporalParameterRanges,
			Map<SpatioTemporalAxisNames, SingleCRS> spatioTemporalParameterCRSs,
			Map<String, Object> optionalMetadataMap, Class valueClass,
			String featureType, Map<String, RecordMetadataVO> recordMetadatas,
			List<String> featureMetadatas) {
		super(dataSetName, numberOfFeatures, thesaurus, qualityProtocol,
				externalDocumentation, phenomenons, oceanicParameterRanges,
				spatioTemporalParameterRanges, spatioTemporalParameterCRSs,
				optionalMetadataMap, valueClass, featureType);
        this.recordMetadatas = recordMetadatas;
        this.featureMetadatas = featureMetadatas;
	}
	
	/**
	 * The chained constructor has no platforms parameter, so the list reference is set afterwards
	 * through the setter.
	 */
	public DataSetFeatureCollectionMetadataVO(
			DataSetFeatureCollectionMetadataVO otherBean) {
		this(otherBean.getDataSetName(), otherBean.getNumberOfFeatures(),
				otherBean.getThesaurus(), otherBean.getQualityProtocol(),
				otherBean.getExternalDocumentation(), otherBean.getPhenomenons(),
				otherBean.getOceanicParameterRanges(),
				otherBean.getSpatioTemporalParameterRanges(),
				otherBean.getSpatioTemporalParameterCRSs(),
				otherBean.getOptionalMetadataMap(), otherBean.getValueClass(),
				otherBean.getFeatureType(),
				otherBean.getRecordMetadatas(),
				otherBean.getFeatureMetadatas());
		setPlatforms(otherBean.getPlatforms());
	}
	
	/**
	 * Overwrites this object's fields from otherBean one by one without calling the base copy; a
	 * null argument leaves the object unchanged. The source's feature metadata list, number of
	 * features, the three range and CRS maps and the optional map must be non-null, since unboxing
	 * and the collection copy constructors throw NullPointerException on null.
	 */
	public void copy(DataSetFeatureCollectionMetadataVO otherBean) {
		if (otherBean == null) {
			return;
		}
		setDataSetName(otherBean.getDataSetName());
		setThesaurus(otherBean.getThesaurus());
		setQualityProtocol(otherBean.getQualityProtocol());
		setExternalDocumentation(otherBean.getExternalDocumentation());
		setFeatureType(otherBean.getFeatureType());
		
		setNumberOfFeatures(new Integer(otherBean.getNumberOfFeatures()));
		
        setFeatureMetadatas(new ArrayList<String>(otherBean.getFeatureMetadatas()));
        // The platform list is optional: a null list stays null.
        setPlatforms(otherBean.getPlatforms() == null ? null : new ArrayList<String>(otherBean.getPlatforms()));
		
		// A null source map yields an empty map here, not null.
		Map<String, RecordMetadataVO> recordMetadatas_cpy = new LinkedHashMap<String, RecordMetadataVO>();
        Map<String, RecordMetadataVO> map = otherBean.getRecordMetadatas();
	        if(map != null)
	        for (Iterator<Map.Entry<String,RecordMetadataVO>> it = map.entrySet().iterator(); it.hasNext();) {
	            // Each entry gets a new RecordMetadataVO filled by its own copy method, so the
	            // target never holds the source's record instances.
	            RecordMetadataVO value_cpy = new RecordMetadataVO();
	            Map.Entry<String,RecordMetadataVO> entry = it.next();
	            // A null key would make the String constructor throw.
	            String key_cpy = new String(entry.getKey());
				value_cpy.copy(entry.getValue());
	            recordMetadatas_cpy.put(key_cpy,value_cpy);
	        }
        setRecordMetadatas(recordMetadatas_cpy);
		
		// The base getter returns an empty map when the source has no phenomenon, so a source with
		// null phenomenons still gives this object an empty CompositePhenomenon rather than null.
		if (otherBean.getPhenomenonsAsMap() != null) {
			Map<String, Phenomenon> newmap = new HashMap<String, Phenomenon>();
			Map<String, Phenomenon> oldmap = otherBean.getPhenomenonsAsMap();
			for (Map.Entry<String, Phenomenon> entry : oldmap.entrySet()) {
				newmap.put(entry.getKey(), entry.getValue());
			}
			CompositePhenomenon newpheno = new CompositePhenomenon();
			newpheno.setPhenomenons(newmap);
			setPhenomenons(newpheno);
		}
		
		setSpatioTemporalParameterRanges(new LinkedHashMap<SpatioTemporalAxisNames, ParameterRangeVO>(otherBean.getSpatioTemporalParameterRanges()));
		
		setOceanicParameterRanges(new LinkedHashMap<String, ParameterRangeVO>(otherBean.getOceanicParameterRanges()));
		
		setSpatioTemporalParameterCRSs(new LinkedHashMap<SpatioTemporalAxisNames, SingleCRS>(otherBean.getSpatioTemporalParameterCRSs()));
		
		setOptionalMetadataMap(new LinkedHashMap<String, Object>(
				otherBean.getOptionalMetadataMap()));
		
		setValueClass(otherBean.getValueClass());
		
	}



	public Map<String, RecordMetadataVO> getRecordMetadatas() {
		return recordMetadatas;
	}

	public void setRecordMetadatas(
			Map<String, RecordMetadataVO> recordMetadatas) {
		this.recordMetadatas = recordMetadatas;
	}

	public List<String> getFeatureMetadatas() {
		return featureMetadatas;
	}

	public void setFeatureMetadatas(List<String> featureMetadatas) {
		this.featureMetadatas = featureMetadatas;
	}


    /**
     * get platforms
     * @return a list containing platform names
     */
    public List<String> getPlatforms() {
        return platforms;
    }

    /**
     * set platforms
     * @param platformsList a list containing platform names
     */
    public void setPlatforms(List<String> platformsList) {
        this.platforms = platformsList;
    }

}
