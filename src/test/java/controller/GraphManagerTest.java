/*
 * Tests GraphManager output and grid building. One case builds two linked vertices by hand and
 * checks the exact text written by writeJSonGraph2, whitespace included. The others check the
 * neighbor counts that createVertices gives each grid cell and the exception raised for a one-cell
 * grid.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import model.Boundaries;
import model.Graph;
import model.Vertex;

public class GraphManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writeJSonGraph2ListsBothAttributeListsInOrder() throws Exception {
		Vertex v1 = new Vertex(new Boundaries(0, 1, 0, 1), "A", 0, 0);
		Vertex v2 = new Vertex(new Boundaries(0, 1, 1, 2), "B", 0, 1);
		v1.incrementCategory2("park", 0.5);
		v1.incrementCategoryWithChekins("checkins", 3);
		v2.incrementCategory2("cafe", 2.0);
		v1.getNeighborsIds().add("B");
		v2.getNeighborsIds().add("A");
		// The two lists give the column order park, cafe, then checkins, expected in both
		// attributesName and each values row.
		Graph graph = new Graph(new ArrayList<Vertex>(Arrays.asList(v1, v2)),
				new ArrayList<String>(Arrays.asList("park", "cafe")), new ArrayList<String>(Arrays.asList("checkins")), 1.0, 1.0);
		File out = folder.newFile("graph2.json");

		GraphManager.writeJSonGraph2(graph, out.getPath());

		String json = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		assertTrue(json, json.contains("attributesName: [\"park\",\"cafe\",\"checkins\"]"));
		// A category a vertex lacks is written as 0, while stored values keep decimals such as 0.5
		// and 3.0.
		assertTrue(json, json.contains("vertexId : \"A\",\n\t\t\tdescriptorsValues :[\n\t\t\t\t[0.5,0,3.0]"));
		assertTrue(json, json.contains("vertexId : \"B\",\n\t\t\tdescriptorsValues :[\n\t\t\t\t[0,2.0,0]"));
		// Unlike the values block, no space follows the colon before the id here.
		assertTrue(json, json.contains("vertexId :\"A\",\n\t\t\tconnected_vertices : [\"B\"]"));
		assertTrue(json, json.contains("vertexId :\"B\",\n\t\t\tconnected_vertices : [\"A\"]"));
	}

	@Test
	public void createVerticesGivesCornerBorderAndInnerCellsTheirNeighbors() {
		ArrayList<Vertex> vertices = GraphManager.createVertices(new Boundaries(0, 3, 0, 4), 3, 4);
		HashMap<String, Vertex> byId = new HashMap<String, Vertex>();
		for (Vertex v : vertices) {
			byId.put(v.getId(), v);
		}
		// A 3 by 4 grid gives ids V(0,0) to V(2,3); corners get 2 neighbors, border cells 3 and
		// inner cells 4, with no diagonal links.
		assertEquals(12, vertices.size());
		assertEquals(2, byId.get("V(0,0)").getNeighborsIds().size());
		assertEquals(2, byId.get("V(2,3)").getNeighborsIds().size());
		assertEquals(3, byId.get("V(0,2)").getNeighborsIds().size());
		assertEquals(3, byId.get("V(1,3)").getNeighborsIds().size());
		assertEquals(4, byId.get("V(1,1)").getNeighborsIds().size());
		assertTrue(byId.get("V(1,1)").getNeighborsIds().containsAll(Arrays.asList("V(0,1)", "V(2,1)", "V(1,0)", "V(1,2)")));
	}

	@Test
	public void createVerticesRejectsASingleCell() {
		try {
			GraphManager.createVertices(new Boundaries(0, 1, 0, 1), 1, 1);
			fail("a 1x1 grid has no neighbors");
		} catch (RuntimeException e) {
			assertEquals("no neighbor??", e.getMessage());
		}
	}
}
