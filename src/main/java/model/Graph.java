/*
 * Holds the vertex list, one or two category lists and two weights, which the JSON writers and the
 * metadata code read back.
 */
package model;

import java.util.ArrayList;

public class Graph {
	private ArrayList<Vertex> vertices;
	private ArrayList<String> allCategories1;
	private ArrayList<String> allCategories2;
	private double weight1;
	private double weight2;

	/**
	 * Leaves allCategories2 null and both weights at 0.0.
	 */
	public Graph(ArrayList<Vertex> vertices, ArrayList<String> allCategories) {
		this.vertices = vertices;
		this.allCategories1 = allCategories;
	}

	public Graph(ArrayList<Vertex> vertices, ArrayList<String> allCategories,ArrayList<String> allCategories2, double weight1,
			double weight2) {
		this.vertices = vertices;
		this.allCategories1 = allCategories;
		this.allCategories2 = allCategories2;
		this.weight1 = weight1;
		this.weight2 = weight2;
	}

	public double getWeight1() {
		return this.weight1;
	}

	public double getWeight2() {
		return this.weight2;
	}

	/**
	 * Returns the live list, so changes a caller makes affect this graph.
	 */
	public ArrayList<Vertex> getVertices() {
		return vertices;
	}

	public ArrayList<String> getAllCategories1() {
		return allCategories1;
	}

	public ArrayList<String> getAllCategories2() {
		return allCategories2;
	}
}
