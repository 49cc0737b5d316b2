/*
 * Reads a venues CSV, tracks the latitude/longitude bounding box of all venues while building
 * Venue objects, then hands the venues and the box to GraphBuilder to produce a Graph. The graph
 * is written as two JSON files through GraphManager and summarized in a metadata text file. The
 * optional weight argument goes into GraphBuilder's static maxWeight, so it is set before
 * buildGraph runs.
 */
package mainpackage;

import controller.GraphBuilder;
import controller.GraphManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import model.Boundaries;
import model.Graph;
import model.LatLong;
import model.Venue;
import model.Vertex;

public class MainClass {
	
	public static void main(String args[]){
		// args[0]: maximum weight, args[1]: venues CSV file
		if(args.length ==  2){
			GraphBuilder.maxWeight = Integer.parseInt(args[0]);
		}
		ArrayList<Venue> cityVenues = new ArrayList<Venue>();
		// The bounds stay at 0.0 if the file has no data rows, which gives a zero-size box.
		double minLatitude = 0.0;
		double maxLatitude = 0.0;
		double minLongitude = 0.0;
		double maxLongitude = 0.0;
		try {
			BufferedReader venuesFile = new BufferedReader(new FileReader(new File(args[1])));
			String line = "";
			// skip the header line
			venuesFile.readLine();

			int i=0;
			int nbVenues = 0;
			while ((line = venuesFile.readLine()) != null) {
				// Column 1 is the latitude, column 2 the longitude and column 3 the category name;
				// column 0 is not read.
				String[] elements = line.split(",");
				nbVenues++;

				// The first data row seeds all four bounds and later rows only widen them; for
				// example, latitudes 40.3 then 40.1 give a min of 40.1 and a max of 40.3.
				if (++i == 1) {
					minLatitude = Double.parseDouble(elements[1]);
					maxLatitude = Double.parseDouble(elements[1]);
					minLongitude = Double.parseDouble(elements[2]);
					maxLongitude = Double.parseDouble(elements[2]);

				} else {
					if (maxLatitude < Double.parseDouble(elements[1])) {
						maxLatitude = Double.parseDouble(elements[1]);
					}
					if (minLatitude > Double.parseDouble(elements[1])) {
						minLatitude = Double.parseDouble(elements[1]);
					}
					if (maxLongitude < Double.parseDouble(elements[2])) {
						maxLongitude = Double.parseDouble(elements[2]);
					}

					if (minLongitude > Double.parseDouble(elements[2])) {
						minLongitude = Double.parseDouble(elements[2]);
					}
				}

				Venue venue = new Venue(new LatLong(Double.parseDouble(elements[1]), Double.parseDouble(elements[2])),
						elements[3]);

				cityVenues.add(venue);
			}
			venuesFile.close();
			System.out.println("number of found: " + i);
			System.out.println("maxLatitude: " + maxLatitude);
			System.out.println("minLatitude: " + minLatitude);
			System.out.println("maxLongitude: " + maxLongitude);
			System.out.println("minLongitude: " + minLongitude);

			// The argument order maps the min latitude to south, the max latitude to north, the
			// min longitude to west and the max longitude to east.
			Boundaries boundaries = new Boundaries(minLatitude, maxLatitude, minLongitude, maxLongitude);

			Graph graph = GraphBuilder.buildGraph(cityVenues, boundaries);

			GraphManager.writeVerticesCoordinates(graph, "FoursquareVerticesCoordinates.json");
			GraphManager.writeJSonGraph(graph, "FoursquareGraph.json");
			writeMetaData(graph, nbVenues);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	private static void writeMetaData(Graph graph, int nbVenues) {
		try {
			BufferedWriter file = new BufferedWriter(new FileWriter("metaData.txt"));
			file.write(("number of vertices:"+graph.getVertices().size())+"\n");
			file.write(("number of attributes:"+graph.getAllCategories1().size())+"\n");
			
			int nbEdges = 0;
			// Sums the neighbor-set sizes; for example, two vertices that list each other give 2,
			// which is halved to 1 edge.
			for(Vertex v: graph.getVertices()){
				nbEdges += v.getNeighborsIds().size();
			}
			// each edge is counted from both of its ends
			nbEdges /= 2;
			file.write(("number of edges:"+nbEdges)+"\n");
			file.write(("number of venues:"+nbVenues)+"\n");
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

}
