/*
 * Metadata for one page of a feature collection: the base fields plus the id of the first feature
 * in the page and the number of features in that page. The full constructor hands the base fields
 * to the superclass before setting the two page fields, and the copy constructor and copy() pass
 * references straight through, so copies share maps and phenomena with the source.
 */
package fr.lorlerex.oceanotron.valueObject.metadata;

import fr.lorlerex.oceanotron.valueObject.csml.Phenomenon;

import java.io.Serializable;
import java.util.Map;

import org.opengis.referencing.crs.SingleCRS;

public class SubsettedFeatureCollectionMetadataVO extends
		FeatureCollectionMetadataVO implements Serializable {
	
	private static final long serialVersionUID = 5927353489637366508L;
	
	/**
	 * Nullable Integer; no code here relates it to numberOfFeaturesInPage or to the total number
	 * of features.
	 */
	private Integer firstFeaturetIdInPage;
	private Integer numberOfFeaturesInPage;

	public SubsettedFeatureCollectionMetadataVO() {
		// empty constructor
	}

	public SubsettedFeatureCollectionMetadataVO(String dataSetName,
			Integer numberOfFeatures, String thesaurus,
			String qualityProtocol, String externalDocumentation,
			Phenomenon phenomenons,
			Map<String, ParameterRangeVO> oceanicParameterRanges,
			Map<SpatioTemporalAxisNames, ParameterRangeVO> spatioTemporalParameterRanges,
			Map<SpatioTemporalAxisNames, SingleCRS> spatioTemporalParameterCRSs,
			Map<String, Object> optionalMetadataMap, Class valueClass,
			String featureType, Integer firstFeaturetIdInPage, Integer numberOfFeaturesInPage) {
		super(dataSetName, numberOfFeatures, thesaurus, qualityProtocol,
				externalDocumentation, phenomenons, oceanicParameterRanges,
				spatioTemporalParameterRanges, spatioTemporalParameterCRSs,
				optionalMetadataMap, valueClass, featureType);
		this.firstFeaturetIdInPage = firstFeaturetIdInPage;
		this.numberOfFeaturesInPage = numberOfFeaturesInPage;
	}

	public SubsettedFeatureCollectionMetadataVO(
			SubsettedFeatureCollectionMetadataVO otherBean) {
		this(otherBean.getDataSetName(), otherBean.getNumberOfFeatures(),
				otherBean.getThesaurus(), otherBean.getQualityProtocol(),
				otherBean.getExternalDocumentation(), otherBean.getPhenomenons(),
				otherBean.getOceanicParameterRanges(),
				otherBean.getSpatioTemporalParameterRanges(),
				otherBean.getSpatioTemporalParameterCRSs(),
				otherBean.getOptionalMetadataMap(), otherBean.getValueClass(),
				otherBean.getFeatureType(), otherBean.getFirstFeaturetIdInPage(), otherBean.getNumberOfFeaturesInPage());
	}

	/**
	 * Repeats the base field assignments itself instead of calling the base copy, so a field added
	 * to FeatureCollectionMetadataVO must also be added here to be copied. A null argument is
	 * ignored.
	 */
	public void copy(SubsettedFeatureCollectionMetadataVO otherBean) {
		if (otherBean != null) {
			// Setting the data set name first lets the feature type check below log the copied
			// name.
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
			// The page fields come last; they are plain setters with no check against the total
			// count.
			setFirstFeaturetIdInPage(otherBean.getFirstFeaturetIdInPage());
			setNumberOfFeaturesInPage(otherBean.getNumberOfFeaturesInPage());
		}
	}

	public Integer getFirstFeaturetIdInPage() {
		return firstFeaturetIdInPage;
	}

	public void setFirstFeaturetIdInPage(Integer firstFeaturetIdInPage) {
		this.firstFeaturetIdInPage = firstFeaturetIdInPage;
	}

	public Integer getNumberOfFeaturesInPage() {
		return numberOfFeaturesInPage;
	}

	public void setNumberOfFeaturesInPage(Integer numberOfFeaturesInPage) {
		this.numberOfFeaturesInPage = numberOfFeaturesInPage;
	}

}
