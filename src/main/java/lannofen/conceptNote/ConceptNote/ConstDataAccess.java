/*
 * Exposes ConstData.thematicObjectives through an instance getter; the field holds the same shared
 * list, not a copy.
 */
package lannofen.conceptNote.ConceptNote;

import java.util.List;

public class ConstDataAccess {
	private List<String> thematicObjectivesAccess;
	
	public ConstDataAccess()
	{
		thematicObjectivesAccess = ConstData.thematicObjectives;		
	}
		
	public List<String> getThematicObjectivesAccess()
	{
		return this.thematicObjectivesAccess;
	}

}
