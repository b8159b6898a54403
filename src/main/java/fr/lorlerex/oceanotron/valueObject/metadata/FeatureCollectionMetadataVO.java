/*
 * Abstract holder for the metadata shared by every feature collection: data set name, feature
 * count, descriptive strings, the phenomenon tree, value ranges per oceanic parameter and per
 * spatio-temporal axis, a CRS per axis, a free-form optional map, the value class and a feature
 * type name. Both constructors and copy() assign references directly, so copies share all maps and
 * objects with their source. Only setFeatureType does any checking: it tests the name against the
 * FeatureType enum and logs when the name is not one of its constants, but stores it either way.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import fr.lorlerex.oceanotron.dataset.types.FeatureType;
import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opengis.referencing.crs.SingleCRS;

public abstract class FeatureCollectionMetadataVO implements Serializable {

	/**
	 * Per-instance logger used only by setFeatureType to report unknown feature type names.
	 */
	private Log logger = LogFactory.getLog(FeatureCollectionMetadataVO.class);
	
	private static final long serialVersionUID = 6687223196116859412L;
	private String dataSetName;
	/**
	 * Starts at 0 for the no-argument constructor; the full constructor and the setter may set it
	 * to null.
	 */
	private Integer numberOfFeatures = 0;
	private String thesaurus;
	private String qualityProtocol;
	private String externalDocumentation;
	private Phenomenon phenomenons;
	/**
	 * Keyed by oceanic parameter name; each ParameterRangeVO holds a minimum and a maximum for
	 * that parameter.
	 */
	private Map<String, ParameterRangeVO> oceanicParameterRanges;
	private Map<SpatioTemporalAxisNames, ParameterRangeVO> spatioTemporalParameterRanges;
	private Map<SpatioTemporalAxisNames, SingleCRS> spatioTemporalParameterCRSs;
	private Map<String, Object> optionalMetadataMap;
	private Class valueClass;
	private String featureType;

	public FeatureCollectionMetadataVO() {
		// empty constructor
	}

	/**
	 * Assigns every argument as is, bypassing setFeatureType, so a feature type name given here is
	 * never checked or logged.
	 */
	public FeatureCollectionMetadataVO(String dataSetName,
			Integer numberOfFeatures, String thesaurus,
			String qualityProtocol, String externalDocumentation,
			Phenomenon phenomenons,
			Map<String, ParameterRangeVO> oceanicParameterRanges,
			Map<SpatioTemporalAxisNames, ParameterRangeVO> spatioTemporalParameterRanges,
			Map<SpatioTemporalAxisNames, SingleCRS> spatioTemporalParameterCRSs,
			Map<String, Object> optionalMetadataMap, Class valueClass,
			String featureType) {
		this.dataSetName = dataSetName;
		this.numberOfFeatures = numberOfFeatures;
		this.thesaurus = thesaurus;
		this.qualityProtocol = qualityProtocol;
		this.externalDocumentation = externalDocumentation;
		this.phenomenons = phenomenons;
		this.oceanicParameterRanges = oceanicParameterRanges;
		this.spatioTemporalParameterRanges = spatioTemporalParameterRanges;
		this.spatioTemporalParameterCRSs = spatioTemporalParameterCRSs;
		this.optionalMetadataMap = optionalMetadataMap;
		this.valueClass = valueClass;
		this.featureType = featureType;
	}

	/**
	 * Shallow copy: the new object points at the same maps, phenomenon and strings as otherBean.
	 */
	public FeatureCollectionMetadataVO(
			FeatureCollectionMetadataVO otherBean) {
		this(otherBean.getDataSetName(), otherBean.getNumberOfFeatures(),
				otherBean.getThesaurus(), otherBean.getQualityProtocol(),
				otherBean.getExternalDocumentation(), otherBean.getPhenomenons(),
				otherBean.getOceanicParameterRanges(),
				otherBean.getSpatioTemporalParameterRanges(),
				otherBean.getSpatioTemporalParameterCRSs(),
				otherBean.getOptionalMetadataMap(), otherBean.getValueClass(),
				otherBean.getFeatureType());
	}

	/**
	 * Same reference-sharing copy as the copy constructor, applied to an existing object; a null
	 * argument is ignored. The data set name is set before setFeatureType runs, so an error logged
	 * for an unknown type names the copied data set.
	 */
	public void copy(FeatureCollectionMetadataVO otherBean) {
		if (otherBean != null) {
			setDataSetName(otherBean.getDataSetName());
			setNumberOfFeatures(otherBean.getNumberOfFeatures());
			setThesaurus(otherBean.getThesaurus());
			setQualityProtocol(otherBean.getQualityProtocol());
			setExternalDocumentation(otherBean.getExternalDocumentation());
			setPhenomenons(otherBean.getPhenomenons());
			setOceanicParameterRanges(otherBean.getOceanicParameterRanges());
			setSpatioTemporalParameterRanges(otherBean
					.getSpatioTemporalParameterRanges());
			setSpatioTemporalParameterCRSs(otherBean
					.getSpatioTemporalParameterCRSs());
			setOptionalMetadataMap(otherBean.getOptionalMetadataMap());
			setValueClass(otherBean.getValueClass());
			setFeatureType(otherBean.getFeatureType());
		}
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String dataSetName) {
		this.dataSetName = dataSetName;
	}

	public Integer getNumberOfFeatures() {
		return numberOfFeatures;
	}

	public void setNumberOfFeatures(Integer numberOfFeatures) {
		this.numberOfFeatures = numberOfFeatures;
	}

	public String getThesaurus() {
		return thesaurus;
	}

	public void setThesaurus(String thesaurus) {
		this.thesaurus = thesaurus;
	}

	public String getQualityProtocol() {
		return qualityProtocol;
	}

	public void setQualityProtocol(String qualityProtocol) {
		this.qualityProtocol = qualityProtocol;
	}

	public String getExternalDocumentation() {
		return externalDocumentation;
	}

	public void setExternalDocumentation(String externalDocumentation) {
		this.externalDocumentation = externalDocumentation;
	}

	public Phenomenon getPhenomenons() {
		return phenomenons;
	}
	
	/**
	 * Delegates to the phenomenon; with no phenomenon it returns a new empty HashMap on each call,
	 * so entries put into that result are not kept by this object.
	 */
	public Map<String,Phenomenon> getPhenomenonsAsMap() {
		if (phenomenons != null) {
			return phenomenons.getPhenomenonsAsMap();
		} else {
			return new HashMap<String, Phenomenon>();
		}
	}

	public void setPhenomenons(Phenomenon phenomenons) {
		this.phenomenons = phenomenons;
	}

	public Map<String, ParameterRangeVO> getOceanicParameterRanges() {
		return oceanicParameterRanges;
	}

	public void setOceanicParameterRanges(
			Map<String, ParameterRangeVO> oceanicParameterRanges) {
		this.oceanicParameterRanges = oceanicParameterRanges;
	}

	public Map<SpatioTemporalAxisNames, ParameterRangeVO> getSpatioTemporalParameterRanges() {
		return spatioTemporalParameterRanges;
	}

	public void setSpatioTemporalParameterRanges(
			Map<SpatioTemporalAxisNames, ParameterRangeVO> spatioTemporalParameterRanges) {
		this.spatioTemporalParameterRanges = spatioTemporalParameterRanges;
	}

	/**
	 * 
	 * @return Map giving CRS for each spatio-temporal axis
	 */
	public Map<SpatioTemporalAxisNames, SingleCRS> getSpatioTemporalParameterCRSs() {
		return spatioTemporalParameterCRSs;
	}

	public void setSpatioTemporalParameterCRSs(Map<SpatioTemporalAxisNames, SingleCRS> spatioTemporalParameterCRSs) {
		this.spatioTemporalParameterCRSs = spatioTemporalParameterCRSs;
	}

	public Map<String, Object> getOptionalMetadataMap() {
		return optionalMetadataMap;
	}

	public void setOptionalMetadataMap(Map<String, Object> optionalMetadataMap) {
		this.optionalMetadataMap = optionalMetadataMap;
	}

	public Class getValueClass() {
		return valueClass;
	}

	public void setValueClass(Class valueClass) {
		this.valueClass = valueClass;
	}

	public String getFeatureType() {
		return featureType;
	}

	/**
	 * FeatureType.valueOf throws IllegalArgumentException for an unknown name and
	 * NullPointerException for null; both are caught and logged, then the value is stored anyway.
	 * For example, setFeatureType("foo") logs an error with the current data set name and
	 * getFeatureType then returns "foo".
	 */
	public void setFeatureType(String featureType) {
		try {
			FeatureType.valueOf(featureType);
		} catch (Exception e) {
			logger.error("featureType " + featureType + "unknown - dataset name :" + dataSetName);
		}
		this.featureType = featureType;
	}

}
