package fr.lorlerex.oceanotron.valueObject.ocsml;

import fr.lorlerex.oceanotron.valueObject.csml.AbstractFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * represents a featureCollection (ocsml:FeatureCollection) which is a set of AbstractFeatures
 *
 */
public class FeatureCollection implements Serializable{

	private Log logger = LogFactory.getLog(FeatureCollection.class);
	
	private static final long serialVersionUID = 5376462437779000256L;

	private List<AbstractFeature> abstractFeatures;

	public FeatureCollection() {
		super();
	}

	public FeatureCollection(List<AbstractFeature> abstractFeatures) {
		super();
		this.abstractFeatures = abstractFeatures;
	}
	
	public FeatureCollection(FeatureCollection otherBean) {
		// Shares the other collection's list instead of copying it, so taking features from either
		// one removes them from both.
		this(otherBean.getAbstractFeatures());
	}

	public void copy(FeatureCollection otherBean){
		if (otherBean != null){
			this.setAbstractFeatures(otherBean.getAbstractFeatures());
		}
	}

	public List<AbstractFeature> getAbstractFeatures() {
		return abstractFeatures;
	}

	public void setAbstractFeatures(List<AbstractFeature> abstractFeatures) {
		this.abstractFeatures = abstractFeatures;
	}
	
	/**
	 * Indicates whether there is any element left in the feature collection
	 */
	public boolean hasNextFeature()
	{
		return (abstractFeatures != null && !abstractFeatures.isEmpty());
	}
	
	/**
	 * Retrieves and removes the next feature of the collection
	 */
	public AbstractFeature getNextFeature()
	{
		// An empty list is rejected here, so the remove below runs only when there is at least one
		// element.
		if(abstractFeatures.size() == 0 ){
			throw new ArrayIndexOutOfBoundsException("Feature collection is empty - can not get next");
		}
		AbstractFeature next = null;
		try{
			next = abstractFeatures.remove(0);
		}catch(Exception e){
			logger.error(e.getMessage());
			throw e;
		}
		return next;
	}
	
	/**
	 * Adds a feature to the feature collection
	 * 
	 * @param feature the feature to add
	 * @return <code>true</code> if the feature was added, <code>false</code> otherwise
	 */
	public boolean addFeature(AbstractFeature feature)
	{
		if(abstractFeatures == null)// no list yet, e.g. when built with the default constructor
			abstractFeatures = new ArrayList<AbstractFeature>();
		return abstractFeatures.add(feature);
	}
	
	/**
	 * Returns an iterator over the features in this collection
	 */
	public Iterator<AbstractFeature> iterator( )
	{
		return abstractFeatures.iterator();
	}
	
	/**
	 * Gets the size of the feature collection
	 */
	public int size()
	{
		// A collection that never received a list counts as empty rather than failing.
		if(abstractFeatures == null)// no list yet: empty collection
			return 0;
		return abstractFeatures.size();
	}

}
