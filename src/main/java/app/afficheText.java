/*
 * Shows a node's attribute map read-only in a window and opens an allContent editor on the current
 * node; refreshAffichage swaps in a node and redraws its text.
 */
package app;

import cXML.node;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class afficheText extends JFrame{

	private static final long serialVersionUID = 1L;
	private JTextArea textArea;
	node nod;

	public afficheText(node nod) {
		this.nod=nod;
		
		this.setTitle("afficheText");
		// Closing this window ends the whole JVM, including any editor opened from it.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 300);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, each widget is placed only by its setBounds call.
		contentPane.setLayout(null);
		
		textArea = new JTextArea();
		textArea.setEditable(false);
		textArea.setBounds(10, 11, 414, 190);
		contentPane.add(textArea);
		
		JButton btnAllContent = new JButton("allContent");
		btnAllContent.setBounds(295, 216, 114, 34);
		contentPane.add(btnAllContent);
		
		btnAllContent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reads the field rather than the constructor argument, so a node swapped in by
				// refreshAffichage is the one edited.
				new allContent(afficheText.this.nod, afficheText.this);
			}
		});
		
		// Must come after textArea is created; a null node throws here.
		refreshAffichage(nod);
		setVisible(true);
	}
	
	public void refreshAffichage(node nod) {
		this.nod=nod;
		textArea.setText(nod.getAttributs().toString());
	}
	
	public static void main(String[] args) {
		new afficheText(new node());
	}
	
}
