/*
 * Builds a Graph from venues in several steps. It lays a height-by-width grid of cells over the
 * boundaries and drops each venue into the first cell that contains it. It then keeps halving any
 * cell that holds more than maxWeight venues, until every cell is small enough or all its venues
 * share one point. Each split rewires the neighbor id lists on both sides, so verticesList and
 * verticesMap must change together. Last, each vertex tallies its venues' categories, and the
 * Graph gets the final cells plus the distinct category names.
 */
package controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.Boundaries;
import model.Graph;
import model.Venue;
import model.Vertex;

public class GraphBuilder {
	

	/**
	 * Rows and columns of the first grid, passed to GraphManager.createVertices; they are public
	 * static, so a caller can change them before buildGraph runs.
	 */
	public static int height = 8;
	public static int width = 8;
	/**
	 * A cell is split only when it holds strictly more venues than this, so a cell with exactly
	 * 400 is kept.
	 */
	public static int maxWeight = 400;
	
	/**
	 * Returns a new Graph; the venues list is only read, but each Venue is added by reference to a
	 * vertex's list.
	 */
	public static Graph buildGraph(ArrayList<Venue> venues, Boundaries boundaries)
	{
		// creer les noeuds du graphes
		ArrayList<Vertex> verticesList;
		// Id-to-vertex index that lets a split reach neighbor objects from their ids; it must be
		// updated alongside every change to verticesList.
		HashMap<String, Vertex> verticesMap;
		// Counts venues per category name; only its key set is used later, to build the Graph's
		// category list.
		HashMap<String, Integer> allCategories;
		HashSet<String> keys;
		
		
		// vertices creation from mainboundries
		verticesList = GraphManager.createVertices(boundaries,height,width);
		verticesMap = new HashMap<String,Vertex>();
		allCategories = new HashMap<String, Integer>();
		keys = new HashSet<String>();

	//popularisation d'un index par Id de noeud
		for (Vertex vertex: verticesList)
		{
			verticesMap.put(vertex.getId(), vertex);
		}
		
		for ( Venue venue: venues)
		{
			// The first sighting of a name stores 1, and each later one adds 1.
			if (allCategories.containsKey(venue.getCategoryName()))
			{	
				allCategories.put(venue.getCategoryName(), allCategories.get(venue.getCategoryName())+1);
			}
			else {
				allCategories.put(venue.getCategoryName(),1);
				keys.add(venue.getCategoryName());
			}
		}
		
		// we put the venues in the Vertices
		for (Venue venue : venues)
		{
			// Because of the break, a venue on a shared cell edge goes only to the first matching
			// cell in list order; a venue outside every cell is left out of the graph.
			for (Vertex v : verticesList)
			{
				if (v.getBoundaries().contains(venue.getLatitude(),venue.getLongitude()))
				{
					v.getListOfVenues().add(venue);
					break;
				}
			}
		}
		
		// i is not advanced after a split, because removing the old cell shifts the next vertex
		// into slot i. The two halves are appended at the end, so they are checked later and split
		// again if still too heavy.
		int i = 0;
		// index rises once per loop pass, split or not, so each split gets distinct ids "V n" and
		// "V n (2)", which never take the grid form "V(i,j)".
		int index = 0; // just to create ids starting from 1
		while(i<verticesList.size())
		{
			index++;
			Vertex currentV = verticesList.get(i);
			if (currentV.getListOfVenues().size() <= maxWeight)
			{
				i++;
				continue;
			}
			else
			{
				
				// Halves by longitude when getNormalHeight() is not larger than getNormalWidth(),
				// making newV1 the west half and newV2 the east half; otherwise the else branch
				// halves by latitude.
				if (currentV.getBoundaries().getNormalHeight()<=currentV.getBoundaries().getNormalWidth())
				{

					//creation de 2 nouveaux boundaries
					Boundaries newB1 = new Boundaries(currentV.getBoundaries().getSouthLatitude(),currentV.getBoundaries().getNorthLatitude(),currentV.getBoundaries().getWestLongitude(),(currentV.getBoundaries().getEastLongitude()+currentV.getBoundaries().getWestLongitude())/2);
					Boundaries newB2 = new Boundaries(currentV.getBoundaries().getSouthLatitude(),currentV.getBoundaries().getNorthLatitude(),(currentV.getBoundaries().getEastLongitude()+currentV.getBoundaries().getWestLongitude())/2,currentV.getBoundaries().getEastLongitude());
					//d'apres les nouvealles boundaries on créé deux nouveaux vertices
					String id1 = "V "+index;
					String id2 = "V "+index+" (2)";
					// Split cells get -1 for both coordinate arguments, unlike grid cells, which
					// get their row and column.
					Vertex newV1 = new Vertex(newB1, id1,-1,-1);
					Vertex newV2 = new Vertex(newB2, id2,-1,-1);
					
					// affectation des venues aux Noeuds
					boolean samePosition = true;
					// samePosition stays true only if every venue has exactly the first venue's
					// coordinates; halving could then never separate them.
					if(currentV.getListOfVenues().size() > 0)
					{
						double initialLatitude = currentV.getListOfVenues().get(0).getLatitude();
						double initialLongitude = currentV.getListOfVenues().get(0).getLongitude();
						for (Venue venue : currentV.getListOfVenues())
						{
							
							if (venue.getLatitude() != initialLatitude || venue.getLongitude() != initialLongitude)
							{
								samePosition = false;
							}
							// Each venue must land in one half; a venue in neither stops the whole
							// build with a RuntimeException.
							if(newV1.getBoundaries().contains(venue.getLatitude(),venue.getLongitude()))
							{
								newV1.getListOfVenues().add(venue);
							}
							else if (newV2.getBoundaries().contains(venue.getLatitude(),venue.getLongitude())){
								newV2.getListOfVenues().add(venue);
							}
							else
								throw new RuntimeException("probleme in venue affectation");
						}
					}
					
						
					//si les venues ne sont pas toutes à la même position
					if ( samePosition==false)			
					{	
						for (String neighborId : currentV.getNeighborsIds())
						{
							Vertex neighbor = verticesMap.get(neighborId);
							// The old id is dropped from each neighbor before that neighbor is
							// linked to whichever halves overlap it in longitude.
							neighbor.getNeighborsIds().remove(currentV.getId());
							
							// Example: if current spans longitude 0 to 2 (midpoint 1), a north
							// neighbor spanning 0 to 2 passes both tests and links to both halves.
							// An east neighbor spanning 2 to 4 fails this test (2 < 1 is false)
							// but passes the next one. A west neighbor spanning -2 to 0 links only
							// to newV1.
							if (neighbor.getBoundaries().getWestLongitude()<newB1.getEastLongitude())
							{
								newV1.getNeighborsIds().add(neighborId);
								neighbor.getNeighborsIds().add(newV1.getId());
							} 
							if (neighbor.getBoundaries().getEastLongitude()>newB2.getWestLongitude())
							{
								newV2.getNeighborsIds().add(neighborId);
								neighbor.getNeighborsIds().add(newV2.getId());

							}
						}
						// The two halves always become mutual neighbors.
						newV1.getNeighborsIds().add(newV2.getId());
						newV2.getNeighborsIds().add(newV1.getId());		
						
						//on supprime l'ancien noeud et on met à jour les autres collections
						verticesList.remove(i);
						verticesList.add(newV1);
						verticesList.add(newV2);
						
						verticesMap.remove(currentV.getId());
						verticesMap.put(newV1.getId(), newV1);
						verticesMap.put(newV2.getId(), newV2);
						
					}
					else
					{
						// All venues share one point, so the cell stays oversized and i moves on;
						// this keeps the loop from splitting the same cell forever, and the halves
						// built above are discarded.
						i++;
					}
					
				}
				//same block for latitude priority
				else 
				{

					//creation de 2 nouveaux boundaries
					Boundaries newB1 = new Boundaries(currentV.getBoundaries().getSouthLatitude(),(currentV.getBoundaries().getNorthLatitude()+currentV.getBoundaries().getSouthLatitude())/2,currentV.getBoundaries().getWestLongitude(),currentV.getBoundaries().getEastLongitude());
					// Mirror of the longitude case: newV1 is the south half, newV2 the north half,
					// and neighbors are linked by latitude overlap.
					Boundaries newB2 = new Boundaries((currentV.getBoundaries().getNorthLatitude()+currentV.getBoundaries().getSouthLatitude())/2,currentV.getBoundaries().getNorthLatitude(),currentV.getBoundaries().getWestLongitude(),currentV.getBoundaries().getEastLongitude());
					//d'apres les novelles boundaries on créé deux nouveaux vertices
					String id1 = "V "+index;
					String id2 = "V "+index+" (2)";
					Vertex newV1 = new Vertex(newB1, id1,-1,-1);
					Vertex newV2 = new Vertex(newB2, id2,-1,-1);
					
					// affectation des venues aux Noeuds
					boolean samePosition = true;
					if(currentV.getListOfVenues().size() > 0)
					{
						double initialLatitude = currentV.getListOfVenues().get(0).getLatitude();
						double initialLongitude = currentV.getListOfVenues().get(0).getLongitude();
						for (Venue venue : currentV.getListOfVenues())
						{
							
							if (venue.getLatitude() != initialLatitude || venue.getLongitude() != initialLongitude)
							{
								samePosition = false;
							}
							if(newV1.getBoundaries().contains(venue.getLatitude(),venue.getLongitude()))
							{
								newV1.getListOfVenues().add(venue);
							}
							else if (newV2.getBoundaries().contains(venue.getLatitude(),venue.getLongitude())){
								newV2.getListOfVenues().add(venue);
							}
							else
								throw new RuntimeException("probleme in venue affectation");
						}
					}
					
						
					//si les venues ne sont pas toutes à la même position
					if ( samePosition==false)			
					{	
						for (String neighborId : currentV.getNeighborsIds())
						{
							Vertex neighbor = verticesMap.get(neighborId);
							neighbor.getNeighborsIds().remove(currentV.getId());
							
							// Example: with current spanning latitude 0 to 2, a south neighbor
							// spanning -2 to 0 links only to newV1, and a north neighbor spanning
							// 2 to 4 links only to newV2.
							if (neighbor.getBoundaries().getSouthLatitude()<newB1.getNorthLatitude())
							{
								newV1.getNeighborsIds().add(neighborId);
								neighbor.getNeighborsIds().add(newV1.getId());
							} 
							if (neighbor.getBoundaries().getNorthLatitude()>newB2.getSouthLatitude())
							{
								newV2.getNeighborsIds().add(neighborId);
								neighbor.getNeighborsIds().add(newV2.getId());

							}
						}						
						newV1.getNeighborsIds().add(newV2.getId());
						newV2.getNeighborsIds().add(newV1.getId());		
						
						//on supprime l'ancien noeud et on met à jour les autres collections
						verticesList.remove(i);
						verticesList.add(newV1);
						verticesList.add(newV2);
						
						verticesMap.remove(currentV.getId());
						verticesMap.put(newV1.getId(), newV1);
						verticesMap.put(newV2.getId(), newV2);
						
					}
					else // all venues at the same position --> go to the next cell
					{
						i++;
					}
				}
			}
			// Printed on every loop pass, including passes that change nothing.
			System.out.println("new size : "+verticesMap.size());

		}
		
		// incrementer les catégories
		for (Vertex vertex : verticesList)
		{
			for (Venue venue: vertex.getListOfVenues())
			{
				// Tallies run only after all splits, so each final vertex counts just the venues
				// it holds.
				vertex.incrementCategory(venue.getCategoryName());
			}
		}
		
		//construction du graphe
		HashSet<String> categories = new HashSet<String>();
		// Names come from every input venue, so categories of venues dropped for lying outside all
		// cells are still listed.
		for (String cat : allCategories.keySet())
		{
			categories.add(cat);
		}
		// The category order follows HashSet iteration, not input order.
		Graph graph = new Graph(verticesList, new ArrayList<String>(categories));
		
		System.out.println("size :"+verticesList.size());
		
		return graph;
	}
}
