/*
 * Tests GraphBuilder.buildGraph with the static maxWeight lowered to 2. A crowded cell must be
 * split so every vertex holds at most two venues, each venue lands in exactly one vertex that
 * contains it, and neighbor links match shared edges. The static is saved per test instance and
 * restored after each test, so the lowered weight never reaches other tests.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

import model.Boundaries;
import model.Graph;
import model.LatLong;
import model.Venue;
import model.Vertex;

public class GraphBuilderTest {

	/**
	 * Read before the test body runs, because JUnit builds a fresh instance for each test method.
	 */
	private final int savedMaxWeight = GraphBuilder.maxWeight;

	@After
	public void restoreStatics() {
		GraphBuilder.maxWeight = savedMaxWeight;
	}

	private static Venue venue(double latitude, double longitude, String category) {
		return new Venue(new LatLong(latitude, longitude), category);
	}

	/**
	 * True only when the boxes share an edge of positive length, so boxes from 0 to 1 and from 1
	 * to 2 on both axes, meeting only at point 1,1, give false.
	 */
	private static boolean touch(Boundaries a, Boundaries b) {
		boolean sameLatitudeRange = a.getSouthLatitude() < b.getNorthLatitude() && b.getSouthLatitude() < a.getNorthLatitude();
		boolean sameLongitudeRange = a.getWestLongitude() < b.getEastLongitude() && b.getWestLongitude() < a.getEastLongitude();
		// Edges are compared with ==, so touching cells must carry identical edge values.
		return (sameLongitudeRange && (a.getNorthLatitude() == b.getSouthLatitude() || a.getSouthLatitude() == b.getNorthLatitude()))
				|| (sameLatitudeRange && (a.getEastLongitude() == b.getWestLongitude() || a.getWestLongitude() == b.getEastLongitude()));
	}

	@Test
	public void cellsOverTheWeightAreSplitAndNeighborsStayRight() {
		GraphBuilder.maxWeight = 2;
		ArrayList<Venue> venues = new ArrayList<Venue>();
		// the box corners: 37.87 lies one rounding step past the old last row
		venues.add(venue(37.71, -122.50, "Park"));
		venues.add(venue(37.87, -122.34, "Park"));
		// Nine venues, five Cafe and four Bar, packed within 0.008 of latitude and 0.0136 of
		// longitude, far more than two per cell.
		for (int k = 0; k < 9; k++) {
			venues.add(venue(37.752 + k * 0.001, -122.452 + k * 0.0017, k % 2 == 0 ? "Cafe" : "Bar"));
		}
		Graph graph = GraphBuilder.buildGraph(venues, new Boundaries(37.71, 37.87, -122.50, -122.34));

		// The unsplit grid gives 64 vertices in the second test, so more means some cell was
		// split.
		assertTrue(graph.getVertices().size() > 64);
		HashMap<String, Vertex> byId = new HashMap<String, Vertex>();
		HashMap<Venue, Integer> seen = new HashMap<Venue, Integer>();
		for (Vertex v : graph.getVertices()) {
			byId.put(v.getId(), v);
			assertTrue(v.getId(), v.getListOfVenues().size() <= 2);
			double counted = 0;
			for (double value : v.getDescriptorValues().values()) {
				counted += value;
			}
			// Each venue should add 1 to its category, making the descriptor values sum to the
			// venue count.
			assertEquals(v.getListOfVenues().size(), counted, 0.0);
			for (Venue venue : v.getListOfVenues()) {
				assertTrue(v.getBoundaries().contains(venue.getLatitude(), venue.getLongitude()));
				seen.merge(venue, 1, Integer::sum);
			}
		}
		// Equal key count and total mean no venue is missing or counted twice.
		assertEquals(venues.size(), seen.size());
		assertEquals(venues.size(), seen.values().stream().mapToInt(Integer::intValue).sum());
		for (Vertex v : graph.getVertices()) {
			for (Vertex other : graph.getVertices()) {
				boolean linked = v.getNeighborsIds().contains(other.getId());
				// Checks every pair, the vertex with itself included, which touch rejects for any
				// box of nonzero size.
				assertEquals(v.getId() + " / " + other.getId(), touch(v.getBoundaries(), other.getBoundaries()), linked);
				assertEquals(linked, other.getNeighborsIds().contains(v.getId()));
			}
			assertTrue(byId.keySet().containsAll(v.getNeighborsIds()));
		}
		assertEquals(3, graph.getAllCategories1().size());
	}

	@Test
	public void aCellWhoseVenuesShareOneSpotStaysWhole() {
		GraphBuilder.maxWeight = 2;
		ArrayList<Venue> venues = new ArrayList<Venue>();
		venues.add(venue(0.0, 0.0, "Park"));
		venues.add(venue(8.0, 8.0, "Park"));
		// Five venues on one point cannot be separated by splitting, so their cell keeps all five
		// despite maxWeight 2.
		for (int k = 0; k < 5; k++) {
			venues.add(venue(3.5, 4.5, "Cafe"));
		}
		Graph graph = GraphBuilder.buildGraph(venues, new Boundaries(0.0, 8.0, 0.0, 8.0));

		assertEquals(64, graph.getVertices().size());
		for (Vertex v : graph.getVertices()) {
			if (v.getId().equals("V(3,4)")) {
				assertEquals(5, v.getListOfVenues().size());
				assertEquals(5.0, v.getDescriptorValues().get("Cafe"), 0.0);
			}
		}
	}
}
