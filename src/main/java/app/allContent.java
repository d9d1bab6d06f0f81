/*
 * Edits the "allContent" attribute of a node in a small dialog. The stored value joins an
 * evaluation mode and a point count, as in "environ3". The constructor splits that value to
 * pre-fill a combo box and a text field. A label explains the chosen mode and changes with the
 * selection. On validation the mode and points are joined and written back into the node's
 * attribute map, the afficheText window is asked to refresh that node, and the dialog closes.
 */
package app;

import cXML.node;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class allContent extends JFrame{

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField textFieldPoint;
	private JLabel lblExplication;
	/**
	 * Node whose attribute map is read at construction and written on validation.
	 */
	node nod;
	/**
	 * Window whose refreshAffichage is called with the node after a save.
	 */
	afficheText fenetre;
	JComboBox<String> comboBoxValeur;
	/**
	 * Defaults used when the node has no "allContent" attribute: mode "strict" and 0 points.
	 */
	String valeur = "strict";
	int point = 0;

	public allContent(node nod, afficheText fenetre) {
		this.nod=nod;
		this.fenetre=fenetre;
		
		// Each mode keyword is stripped from the value and what is left must be an integer.
		// "strictSansEspace" is tested first because "strict" is part of it: for
		// "strictSansEspace2" the first block leaves "2", so the "strict" test no longer matches
		// and cannot overwrite valeur. If the remainder is not an integer, the
		// NumberFormatException leaves the constructor.
		if(nod.getAttributs().get("allContent")!=null){
			String s = (String) nod.getAttributs().get("allContent");
			
			if(s.contains("strictSansEspace")){
				s = s.replace("strictSansEspace", "");
				valeur="strictSansEspace";
			}
			
			if(s.contains("strict")){
				s = s.replace("strict", "");
				valeur="strict";
			}
			
			if(s.contains("environ")){
				s = s.replace("environ", "");
				valeur="environ";
			}
			
			// Example: "environ3" becomes "3", giving valeur "environ" and point 3.
			point = Integer.valueOf(s);
		}
		
		
		this.setTitle("allContent");
		setResizable(false);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Null layout, so every component is placed by its setBounds coordinates.
		contentPane.setLayout(null);
		
		JButton btnValide = new JButton("Valide");
		btnValide.setBounds(295, 216, 114, 34);
		contentPane.add(btnValide);
		
		JLabel lblValeurDeLattribut = new JLabel("Type d'évaluation");
		lblValeurDeLattribut.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblValeurDeLattribut.setBounds(10, 105, 130, 22);
		contentPane.add(lblValeurDeLattribut);
		
		JLabel lblDescription = new JLabel("<html>Cet attribut permet d'évaluer le contenu du node et de celui des nodes enfants de ce node.</html>");
		lblDescription.setLabelFor(this);
		lblDescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblDescription.setBounds(10, 11, 399, 50);
		contentPane.add(lblDescription);
		
		comboBoxValeur = new JComboBox<String>();
		comboBoxValeur.setModel(new DefaultComboBoxModel<String>(new String[] {"strict", "strictSansEspace", "environ"}));
		comboBoxValeur.setSelectedItem(valeur);
		comboBoxValeur.setBounds(150, 106, 130, 22);
		contentPane.add(comboBoxValeur);
		
		JLabel lblPoint = new JLabel("Combien de point?");
		lblPoint.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblPoint.setBounds(10, 72, 130, 22);
		contentPane.add(lblPoint);
		
		textFieldPoint = new JTextField();
		textFieldPoint.setHorizontalAlignment(JTextField.CENTER);
		textFieldPoint.setText("0");
		textFieldPoint.setBounds(150, 72, 43, 20);
		textFieldPoint.setColumns(6);
		// Replaces the "0" set above with the parsed or default point count.
		textFieldPoint.setText(String.valueOf(point));
		contentPane.add(textFieldPoint);
		
		// Sets the explanation for the preselected mode. The listener below uses the same three
		// texts for later changes.
		lblExplication = new JLabel("<html>Dans le fichier de l'étudiants.<br>Le contenu du node doit être rigoureusement identique, CASE comprise.</html>");
		if (comboBoxValeur.getSelectedItem().equals("strict")) {
			lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node doit être rigoureusement identique, CASE comprise.</html>");
		}
		if (comboBoxValeur.getSelectedItem().equals("strictSansEspace")) {
			lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node doit être rigoureusement identique, CASE comprise, mais ignore les espaces en début et fin.</html>");
		}
		if (comboBoxValeur.getSelectedItem().equals("environ")) {
			lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node peut être plus ou moins proche (voir le paramètre similude), la CASE est ignorée.</html>");
		}
		lblExplication.setBounds(10, 149, 399, 56);
		contentPane.add(lblExplication);
		
		comboBoxValeur.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (comboBoxValeur.getSelectedItem().equals("strict")) {
					lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node doit être rigoureusement identique, CASE comprise.</html>");
				}
				
				if (comboBoxValeur.getSelectedItem().equals("strictSansEspace")) {
					lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node doit être rigoureusement identique, CASE comprise, mais ignore les espaces en début et fin.</html>");
				}
				
				if (comboBoxValeur.getSelectedItem().equals("environ")) {
					lblExplication.setText("<html>Dans le fichier de l'étudiants.<br>Le contenu du node peut être plus ou moins proche (voir le paramètre similude), la CASE est ignorée.</html>");
				}
				
			}
		});
		
		
		btnValide.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				try {
					// Text that is not an integer throws here. The catch below shows a message and
					// leaves the dialog open without changing the node.
					int point = Integer.valueOf(textFieldPoint.getText());

					// Negative counts are stored as 0. For example, mode "environ" with "-4" saves
					// "environ0".
					if (point < 0) {
						point = 0;
					}
					
					nod.getAttributs().put("allContent",
							comboBoxValeur.getSelectedItem()+String.valueOf(point));

					// The node already holds the new value, so the refresh shows it before the
					// dialog is disposed.
					fenetre.refreshAffichage(nod);
					dispose();
				} catch (Exception e2) {
					JOptionPane.showMessageDialog(null, "Le nombre de point doit être un entier.");
				}
			}
		});
		
		// The dialog is shown from the constructor, so creating an instance opens it at once.
		setVisible(true);
	}
	
}
