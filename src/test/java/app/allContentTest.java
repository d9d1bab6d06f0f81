/*
 * Drives the allContent editor through its opener window with Swing clicks. It checks how the
 * stored allContent attribute is split into a type and a point count, how the explanation label
 * follows the type, how valid input is saved back to the node and how non-integer points are
 * refused. Widgets are found by their index in each content pane, so the tests depend on the order
 * in which they are added. Every frame is disposed after each test.
 */
package app;

import static org.junit.Assert.*;

import cXML.node;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

public class allContentTest {

	/**
	 * Index 1 is the allContent button, since afficheText adds the text area first; the editor is
	 * then found among the showing frames, and null is returned if none is.
	 */
	allContent ouvre(node nod) {
		afficheText fenetre = new afficheText(nod);
		((JButton) fenetre.getContentPane().getComponent(1)).doClick();
		for (Frame f : Frame.getFrames())
			if (f instanceof allContent && f.isShowing()) return (allContent) f;
		return null;
	}

	JTextField points(allContent d) {
		return (JTextField) d.getContentPane().getComponent(5);
	}

	@After
	public void ferme() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	@Test
	public void ouvertureLitAttribut() {
		// Each row holds the stored attribute, the expected type and the expected points; for
		// example, "environ2" gives "environ" and "2", and no attribute gives "strict" and "0".
		String[][] cas = {{"strictSansEspace7", "strictSansEspace", "7"}, {"environ2", "environ", "2"},
				{"strict5", "strict", "5"}, {null, "strict", "0"}};
		for (String[] c : cas) {
			node nod = new node();
			if (c[0] != null) nod.getAttributs().put("allContent", c[0]);
			allContent d = ouvre(nod);
			assertEquals(c[1], d.comboBoxValeur.getSelectedItem());
			assertEquals(c[2], points(d).getText());
			d.dispose();
		}
	}

	@Test
	public void explicationSuitLeType() {
		allContent d = ouvre(new node());
		JLabel explication = (JLabel) d.getContentPane().getComponent(6);
		d.comboBoxValeur.setSelectedItem("environ");
		assertTrue(explication.getText().contains("similude"));
		d.comboBoxValeur.setSelectedItem("strictSansEspace");
		assertTrue(explication.getText().contains("ignore les espaces"));
		d.comboBoxValeur.setSelectedItem("strict");
		assertTrue(explication.getText().endsWith("CASE comprise.</html>"));
	}

	@Test
	public void valideEnregistre() {
		node nod = new node();
		allContent d = ouvre(nod);
		d.comboBoxValeur.setSelectedItem("environ");
		points(d).setText("4");
		((JButton) d.getContentPane().getComponent(0)).doClick();
		assertEquals("environ4", nod.getAttributs().get("allContent"));
		assertEquals("{allContent=environ4}", ((JTextArea) d.fenetre.getContentPane().getComponent(0)).getText());
		assertFalse(d.isDisplayable());
		// Reopening reads back "environ4", so only the points change; a negative count such as -3
		// is stored as 0.
		d = ouvre(nod);
		points(d).setText("-3");
		((JButton) d.getContentPane().getComponent(0)).doClick();
		assertEquals("environ0", nod.getAttributs().get("allContent"));
	}

	@Test
	public void pointsNonEntiers() {
		node nod = new node();
		allContent d = ouvre(nod);
		points(d).setText("abc");
		final String[] message = new String[1];
		// The modal error dialog blocks doClick, so this timer polls every 200 ms, captures the
		// JOptionPane message and closes the dialog to let the click return.
		Timer t = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						message[0] = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
						w.dispose();
					}
			}
		});
		t.start();
		((JButton) d.getContentPane().getComponent(0)).doClick();
		t.stop();
		assertEquals("Le nombre de point doit être un entier.", message[0]);
		// A refused entry leaves the node untouched and the editor open.
		assertTrue(nod.getAttributs().isEmpty());
		assertTrue(d.isShowing());
	}
}
