/*
 * Lays out the first grid of cell vertices and writes graphs out as JSON-like text. createVertices
 * cuts the main boundaries into height rows and width columns and records the cell size in static
 * fields of Boundaries. It also gives each cell the ids of its up to four edge-sharing cells.
 * writeVerticesCoordinates writes only each vertex's id and corners; writeJSonGraph and
 * writeJSonGraph2 write a metadata block, then vertices, then edges, differing in whether one or
 * two category lists describe each vertex. Write errors are printed, not rethrown, so callers get
 * no sign of failure.
 */
package controller;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import model.Boundaries;
import model.Graph;
import model.Vertex;

public class GraphManager {

	//cree la liste de vertices unitaires 
	public static ArrayList<Vertex> createVertices(Boundaries mainBoundaries,int height,int width)
	{
		ArrayList<Vertex> vertices = new ArrayList<Vertex>();

		// Cell height and width go into static Boundaries fields, shared by all Boundaries
		// instances; each call overwrites them before any cell is built.
		Boundaries.normalHeight = (mainBoundaries.getNorthLatitude()-mainBoundaries.getSouthLatitude())/height;
		Boundaries.normalWidth = (mainBoundaries.getEastLongitude()-mainBoundaries.getWestLongitude())/width;
	
	
		for (int i = 0;i<height;i++)
		{
			
			// Each edge is computed from the main south edge rather than by adding normalHeight
			// step by step. A row's north edge thus uses the same expression as the next row's
			// south edge, and the two match exactly. Example: south 0, north 8, height 8 gives row
			// 2 the latitudes 2 to 3.
			double southLatitude = mainBoundaries.getSouthLatitude() + (mainBoundaries.getNorthLatitude()-mainBoundaries.getSouthLatitude())*i/height;
			double northLatitude = mainBoundaries.getSouthLatitude() + (mainBoundaries.getNorthLatitude()-mainBoundaries.getSouthLatitude())*(i+1)/height;
					
			for (int j = 0;j<width;j++)
			{
				double westLongitude = mainBoundaries.getWestLongitude() + (mainBoundaries.getEastLongitude()-mainBoundaries.getWestLongitude())*j/width;
				double  eastLongitude = mainBoundaries.getWestLongitude() + (mainBoundaries.getEastLongitude()-mainBoundaries.getWestLongitude())*(j+1)/width;
				
				// Row i counts from the south and column j from the west; neighbor ids below use
				// the same format, so they match cells created later in the loop.
				String id = "V(" + i + "," + j+")";
				
				Vertex newVertex = new Vertex(new Boundaries(southLatitude,northLatitude,westLongitude,eastLongitude),id,i,j);
				vertices.add(newVertex);
				// trouver les voisines / create connection
				
				boolean noneighbor = true;
				// Neighbors are south, north, west and east, so corner cells get two, edge cells
				// three and inner cells four.
				if (i>0)
				{
					noneighbor = false;
					newVertex.getNeighborsIds().add("V("+(i-1) + "," + j+")");
				}
				if(i<height-1)
				{
					noneighbor = false;
					newVertex.getNeighborsIds().add("V("+(i+1) + "," + j+")");
				}
				if(j>0)
				{
					noneighbor = false;
					newVertex.getNeighborsIds().add("V("+i + "," + (j-1)+")");
				}
				if(j<width-1)
				{
					noneighbor = false;
					newVertex.getNeighborsIds().add("V("+(i) + "," + (j+1)+")");
				}
				// Only a 1-by-1 grid leaves every test false, so that grid is rejected.
				if (noneighbor)
					throw new RuntimeException("no neighbor??");
			}
		}
		
		return vertices;
	}

	// write the JSon file containing Vertices 
	public static void writeVerticesCoordinates(Graph graph, String outputFilePath)
	{
		try {
			// FileWriter replaces any existing file at this path.
			BufferedWriter verticesCoordinatesFile = new BufferedWriter(new FileWriter(outputFilePath));
			verticesCoordinatesFile.write("["+"\n");
	
			 boolean firstElement = true;
			for (Vertex v: graph.getVertices())
			{
				// A comma goes before every element but the first, so the array has no trailing
				// comma.
				if (firstElement == true)
				{
					firstElement = false;
				}else {
					verticesCoordinatesFile.write(",\n");
				}
				verticesCoordinatesFile.write("\t{"+"\n");
				verticesCoordinatesFile.write("\t\t"+"\"id\" : " + "\"" + v.getId() +  "\",\n");
				verticesCoordinatesFile.write("\t\t\"geo\" : [");
				// Corners are written south-west, south-east, north-east, north-west, tracing the
				// cell rectangle in order.
				verticesCoordinatesFile.write(" { \"lat\" : " + v.getBoundaries().getSouthLatitude()+ ", \"lng\" : " + v.getBoundaries().getWestLongitude() + " },");
				verticesCoordinatesFile.write(" { \"lat\" : " + v.getBoundaries().getSouthLatitude() + ", \"lng\" : " + v.getBoundaries().getEastLongitude()+ " },");
				verticesCoordinatesFile.write(" { \"lat\" : " + v.getBoundaries().getNorthLatitude() + ", \"lng\" : " + v.getBoundaries().getEastLongitude() + " },");
				verticesCoordinatesFile.write(" { \"lat\" : " + v.getBoundaries().getNorthLatitude()+ ", \"lng\" : " + v.getBoundaries().getWestLongitude() + " }");
				verticesCoordinatesFile.write(" ]\n");
				verticesCoordinatesFile.write("\t}");
			}
			verticesCoordinatesFile.write("\n]");
			verticesCoordinatesFile.close();
		} catch (IOException e) {
			// The error is only printed, and the method returns normally.
			e.printStackTrace();
		}
		
	}
	
	// write the JSon file containing Vertices and edges
	public static void writeJSonGraph(Graph graph, String graphFilePath)
	{
		try {
			BufferedWriter graphFile = new BufferedWriter(new FileWriter(graphFilePath));
			graphFile.write("{"+"\n");
			graphFile.write("\tdescriptorsMetaData : [\n");
			graphFile.write("\t\t{\n");
			graphFile.write("\t\t\tdescriptorName: \"SanFransiscoCrimes\",\n");
			graphFile.write("\t\t\tattributesType: \"nominal\",\n");
			graphFile.write("\t\t\tattributesName: [");
			boolean firstElement = true;
			// Attribute names follow getAllCategories1 order; the same list goes to toJson, so
			// each vertex's values line up with these names.
			for (String category: graph.getAllCategories1())
			{
				if (firstElement==true)
					firstElement = false;
				else
					graphFile.write(",");
				graphFile.write("\""+category+"\"");
			}
			graphFile.write("]\n");
			graphFile.write("\t\t}\n");
			graphFile.write("\t],\n");
			graphFile.write("\tvertices : [\n");

			firstElement = true;
			for (Vertex v: graph.getVertices())
			{
				if (firstElement == true)
				{
					firstElement = false;
				}else {
					graphFile.write(",\n");

				}
				graphFile.write(v.toJson("\t\t",graph.getAllCategories1()));
			}
			graphFile.write("\n\t],\n");
			graphFile.write("\tedges : [\n");
			firstElement = true;
			// A second pass over the vertices writes each one's toJSonEdges text, with the same
			// comma rule as the vertex list.
			for (Vertex v: graph.getVertices())
			{
				if (firstElement == true)
				{
					firstElement = false;
				}else {
					graphFile.write(",\n");
				}
				graphFile.write(v.toJSonEdges("\t\t"));

			}
			graphFile.write("\n");
			graphFile.write("\t]\n");
			graphFile.write("}");
			graphFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// write the JSon file containing Vertices and edges
		public static void writeJSonGraph2(Graph graph, String graphFilePath)
		{
			try {
				BufferedWriter graphFile = new BufferedWriter(new FileWriter(graphFilePath));
				graphFile.write("{"+"\n");
				graphFile.write("\tdescriptorsMetaData : [\n");
				graphFile.write("\t\t{\n");
				graphFile.write("\t\t\tdescriptorName: \"SanFransiscoAttributes\",\n");
				graphFile.write("\t\t\tattributesType: \"nominal\",\n");
				graphFile.write("\t\t\tattributesName: [");
				boolean firstElement = true;
				for (String category: graph.getAllCategories1())
				{
					if (firstElement==true)
						firstElement = false;
					else
						graphFile.write(",");
					graphFile.write("\""+category+"\"");
				}
				// Each getAllCategories2 name is written with a leading comma, continuing the list
				// begun by getAllCategories1; toJson2 receives both lists in the same order.
				for (String category: graph.getAllCategories2())
				{
						graphFile.write(",");
					graphFile.write("\""+category+"\"");
				}
				graphFile.write("]\n");
				graphFile.write("\t\t}\n");
				graphFile.write("\t],\n");
				graphFile.write("\tvertices : [\n");

				firstElement = true;
				for (Vertex v: graph.getVertices())
				{
					if (firstElement == true)
					{
						firstElement = false;
					}else {
						graphFile.write(",\n");

					}
					// Vertex text is given both category lists, so its values match the combined
					// attribute names written above.
					graphFile.write(v.toJson2("\t\t",graph.getAllCategories1(),graph.getAllCategories2()));
				}
				graphFile.write("\n\t],\n");
				graphFile.write("\tedges : [\n");
				firstElement = true;
				for (Vertex v: graph.getVertices())
				{
					if (firstElement == true)
					{
						firstElement = false;
					}else {
						graphFile.write(",\n");
					}
					graphFile.write(v.toJSonEdges("\t\t"));

				}
				graphFile.write("\n");
				graphFile.write("\t]\n");
				graphFile.write("}");
				graphFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
}
