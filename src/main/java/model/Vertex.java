/*
 * Represents one cell of a grid, placed by iIndex and jIndex within its Boundaries, that
 * accumulates per-category values for its venues and keeps a set of neighbor ids. The increment
 * methods feed descriptorValues and total. The toJson methods then write those values as one array
 * in the order of a category list the caller supplies, and fill in 0 for absent categories.
 * toJSonEdges writes the neighbor ids separately.
 */
package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class Vertex {

	private Boundaries boundaries;
	private String id;
	/**
	 * Maps each category name to an accumulated count, check-in sum or weight sum, depending on
	 * which increment method was used.
	 */
	private HashMap<String, Double> descriptorValues;
	private ArrayList<Venue> listOfVenues;
	private int iIndex;
	private int jIndex;
	/**
	 * Because this is a set, adding the same neighbor id twice keeps a single entry.
	 */
	private HashSet<String> neighborsIds;
	/**
	 * Counts increment calls, not the summed values they add.
	 */
	private int total;

	public Vertex(Boundaries boundaries, String id, int iIndex, int jIndex) {
		this.boundaries = boundaries;
		this.id = id;
		this.descriptorValues = new HashMap<String, Double>();
		this.iIndex = iIndex;
		this.jIndex = jIndex;
		this.neighborsIds = new HashSet<String>();
		this.total = 0;
		this.listOfVenues = new ArrayList<Venue>();
	}

	public ArrayList<Venue> getListOfVenues() {
		return listOfVenues;
	}

	public void setListOfVenues(ArrayList<Venue> listOfVenues) {
		this.listOfVenues = listOfVenues;
	}

	public HashSet<String> getNeighborsIds() {
		return neighborsIds;
	}

	public Boundaries getBoundaries() {
		return this.boundaries;
	}

	public String getId() {
		return this.id;
	}

	public HashMap<String, Double> getDescriptorValues() {
		return this.descriptorValues;
	}

	public int getiIndex() {
		return iIndex;
	}

	public int getjIndex() {
		return jIndex;
	}

	public void incrementCategory(String category) {
		if (this.descriptorValues.containsKey(category)) {
			this.descriptorValues.put(category, this.descriptorValues.get(category) + 1);
		} else {
			this.descriptorValues.put(category, 1.0);
		}
		this.total++;
	}

	/**
	 * Adds the check-in count to the category value while total still grows by one per call; for
	 * example, calls with 5 then 3 give 8.0 and a total of 2.
	 */
	public void incrementCategoryWithChekins(String category, int chekins) {
		if (this.descriptorValues.containsKey(category)) {
			this.descriptorValues.put(category, this.descriptorValues.get(category) + chekins);
		} else {
			this.descriptorValues.put(category, (double) chekins);
		}
		this.total++;
	}

	public void incrementCategory2(String category, double weight) {
		if (this.descriptorValues.containsKey(category)) {
			this.descriptorValues.put(category, this.descriptorValues.get(category) + weight);
		} else {
			this.descriptorValues.put(category, weight);
		}
		this.total++;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Values follow the order of allCategories, so every vertex lines up column for column; for
	 * example, categories [A,B,C] with values {A:2.0, C:1.0} give [2.0,0,1.0]. Keys are written
	 * without quotes.
	 */
	public String toJson(String tabulation, ArrayList<String> allCategories) {
		String jsonString = tabulation + "{\n";
		jsonString += tabulation + "\tvertexId : \"" + this.id + "\",\n";
		jsonString += tabulation + "\tdescriptorsValues :[\n";
		jsonString += tabulation + "\t\t[";
		boolean firstValue = true;
		for (String category : allCategories) {
			if (firstValue) {
				firstValue = false;
			}else {
				jsonString += ",";
			}
			if (this.descriptorValues.containsKey(category)) {
				jsonString += this.descriptorValues.get(category);
			} else {
				jsonString += 0;
			}
		}
		jsonString += "]\n";
		jsonString += tabulation + "\t]\n";
		jsonString += tabulation + "}";
		return jsonString;
	}

	public String toJson2(String tabulation, ArrayList<String> allCategories, ArrayList<String> allCategories2) {
		String jsonString = tabulation + "{\n";
		jsonString += tabulation + "\tvertexId : \"" + this.id + "\",\n";
		jsonString += tabulation + "\tdescriptorsValues :[\n";
		jsonString += tabulation + "\t\t[";
		boolean firstValue = true;
		for (String category : allCategories) {
			if (firstValue) {
				firstValue = false;
			}else {
				jsonString += ",";
			}
			if (this.descriptorValues.containsKey(category)) {
				jsonString += this.descriptorValues.get(category);
			} else {
				jsonString += 0;
			}
		}
		// Appends the second list's values to the same array, each one preceded by a comma.
		for (String category : allCategories2) {
			jsonString += ",";
			if (this.descriptorValues.containsKey(category)) {
				jsonString += this.descriptorValues.get(category);
			} else {
				jsonString += 0;
			}
		}
		jsonString += "]\n";
		jsonString += tabulation + "\t]\n";
		jsonString += tabulation + "}";
		return jsonString;
	}

	public String toJSonEdges(String tabulation) {
		String jsonString = tabulation + "{\n";
		jsonString += tabulation + "\tvertexId :\"" + this.id + "\",\n";
		jsonString += tabulation + "\tconnected_vertices : [";
		boolean firstElement = true;
		// The neighbor order follows HashSet iteration, which is not specified.
		for (String neighborId : this.neighborsIds) {
			if (firstElement) {
				firstElement = false;
			}else{
				jsonString += ",";
			}
			jsonString += "\"" + neighborId + "\"";
		}
		jsonString += "],\n";
		jsonString += tabulation + "}";
		return jsonString;
	}

}
