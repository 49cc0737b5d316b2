/*
 * Runs MainClass.main end to end with a weight of 2 and a venues CSV, then reads the three files
 * it writes to the working directory. Outputs are deleted before each test so stale files cannot
 * satisfy the checks, and GraphBuilder.maxWeight is put back afterwards. One case checks counts
 * and id order across the files; the other checks that a missing CSV writes nothing.
 */
package mainpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import controller.GraphBuilder;

// Surefire runs these in target/, where MainClass writes its three files
public class MainClassTest {

	private static final String[] OUTPUTS = { "FoursquareVerticesCoordinates.json", "FoursquareGraph.json", "metaData.txt" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final int savedMaxWeight = GraphBuilder.maxWeight;

	@Before
	public void removeOutputs() {
		for (String output : OUTPUTS) {
			new File(output).delete();
		}
	}

	@After
	public void restoreStatics() {
		GraphBuilder.maxWeight = savedMaxWeight;
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	/**
	 * Returns group 1 of each match in text order, so every regex passed in needs exactly one
	 * capturing group.
	 */
	private static ArrayList<String> matches(String regex, String text) {
		ArrayList<String> found = new ArrayList<String>();
		Matcher m = Pattern.compile(regex).matcher(text);
		while (m.find()) {
			found.add(m.group(1));
		}
		return found;
	}

	@Test
	public void writesTheGraphOfTheVenuesFile() throws Exception {
		File csv = folder.newFile("venues.csv");
		StringBuilder rows = new StringBuilder("venueId,latitude,longitude,category\n");
		rows.append("a,48.80,2.25,Park\nb,48.90,2.42,Museum\n");
		// Six cafes lie close together between the two corner venues, so a cell must be split.
		for (int k = 0; k < 6; k++) {
			rows.append("c" + k + "," + (48.852 + k * 0.001) + "," + (2.341 + k * 0.002) + ",Cafe\n");
		}
		Files.write(csv.toPath(), rows.toString().getBytes("UTF-8"));

		MainClass.main(new String[] { "2", csv.getPath() });

		String metaData = read("metaData.txt");
		assertTrue(metaData, metaData.contains("number of venues:8\n"));
		assertTrue(metaData, metaData.contains("number of attributes:3\n"));
		assertTrue(metaData, metaData.contains("number of edges:"));
		int vertices = Integer.parseInt(matches("number of vertices:(\\d+)", metaData).get(0));
		assertTrue(metaData, vertices > 64);
		ArrayList<String> coordinateIds = matches("\"id\" : \"([^\"]+)\"", read(OUTPUTS[0]));
		String graph = read(OUTPUTS[1]);
		assertEquals(vertices, coordinateIds.size());
		// Both files must list the same vertex ids in the same order.
		assertEquals(coordinateIds, matches("vertexId : \"([^\"]+)\"", graph));
		for (String category : new String[] { "Park", "Museum", "Cafe" }) {
			// (?s) lets . cross newlines, and [^\]]* keeps the category inside the attributesName
			// brackets.
			assertTrue(graph, graph.matches("(?s).*attributesName: \\[[^\\]]*\"" + category + "\".*"));
		}
	}

	@Test
	public void aMissingVenuesFileWritesNothing() {
		PrintStream savedErr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		try {
			MainClass.main(new String[] { "2", new File(folder.getRoot(), "none.csv").getPath() });
		} finally {
			System.setErr(savedErr);
		}
		// Expects main to report the missing file on System.err and leave no output behind.
		assertTrue(err.toString().contains("FileNotFoundException"));
		for (String output : OUTPUTS) {
			assertFalse(output, new File(output).exists());
		}
	}
}
