/*
 * Builds one listener for the Window menu. It handles the two fixed commands, and when the menu
 * itself fires it rebuilds the list of panels from GXWorkpanel's shared list.
 */
package com.genexus.ui;

import com.genexus.uifactory.IMenu;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.util.List;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The Window menu: Arrange tiles the open panels, Cascade staggers them, and each time the menu
 * opens it lists them after its separator, an item bringing its panel to the front.
 */
public class WindowsMenuItem
{
	public static ActionListener getActionListener(IMenu menu)
	{
		JMenu m = (JMenu) menu;
		// Items already present count as fixed and everything after them is the panel list, so the
		// listener must be made after the fixed items are added.
		int fixedItems = m.getMenuComponentCount();
		return e -> {
			if (e.getActionCommand().equals("gx_arrange"))
				arrange();
			else if (e.getActionCommand().equals("gx_cascade"))
				cascade();
			else if (e.getSource() == m)
			{
				// Drops the previous list first, so panels are not listed twice when the menu
				// opens again.
				while (m.getMenuComponentCount() > fixedItems)
					m.remove(fixedItems);
				for (GXWorkpanel panel : GXWorkpanel.getPanels())
				{
					JMenuItem item = new JMenuItem(panel.getTitle());
					item.addActionListener(a -> {
						panel.toFront();
						panel.requestFocus();
					});
					m.add(item);
				}
			}
		};
	}

	private static void arrange()
	{
		List<GXWorkpanel> panels = GXWorkpanel.getPanels();
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// A near-square grid: 5 panels give 3 columns and (5+2)/3 = 2 rows, each cell a third of
		// the usable width and half its height.
		int columns = (int) Math.ceil(Math.sqrt(panels.size()));
		int rows = (panels.size() + columns - 1) / columns;
		int width = screen.width / columns, height = screen.height / rows;
		for (int i = 0; i < panels.size(); i++)
			panels.get(i).setBounds(screen.x + i % columns * width, screen.y + i / columns * height, width, height);
	}

	private static void cascade()
	{
		for (int i = 0; i < GXWorkpanel.getPanels().size(); i++)
		{
			GXWorkpanel panel = GXWorkpanel.getPanels().get(i);
			// Each panel sits 30 pixels right of and below the one before, and is raised in list
			// order, so the last in the list ends on top.
			panel.setLocation(30 * i, 30 * i);
			panel.toFront();
		}
	}
}
