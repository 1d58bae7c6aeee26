/*
 * Tests the Swing menu bars built for work panels: the menu and toolbar layout for default and
 * transaction bars, with and without the MDI_FORMS property, and whether commands reach the panel,
 * the focused field or the Window menu's panel list. Each test creates panels through panel, which
 * records them and overrides menuActionPerformed to log commands into received. Swing work is
 * wrapped in edt, and close disposes every panel and clears the property after each test.
 */
package com.genexus.ui;

import static com.genexus.ui.EditPictureTest.edt;
import static org.junit.Assert.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.junit.After;
import org.junit.Test;

public class MenuBarTest
{
	/**
	 * Commands passed to menuActionPerformed, in click order.
	 */
	private final List<String> received = new ArrayList<>();
	/**
	 * Panels to dispose after each test; its size also numbers the titles, as in "panel 0" and
	 * "panel 1".
	 */
	private final List<GXWorkpanel> panels = new ArrayList<>();

	private GXWorkpanel panel(boolean trn) throws Exception
	{
		return edt(() -> {
			GXWorkpanel p = new GXWorkpanel("panel " + panels.size())
			{
				protected void menuActionPerformed(String cmdName)
				{
					received.add(cmdName);
				}
			};
			p.add(new JTextField("hello"));
			GXMenuBar bar = trn ? new GXMenuBarDefaultTRN(p) : new GXMenuBarDefault(p);
			p.pack();
			p.setVisible(true);
			panels.add(p);
			return p;
		});
	}

	@After
	public void close() throws Exception
	{
		// A system property outlives the test, so it is cleared here to keep later tests on the
		// default bar.
		System.clearProperty("MDI_FORMS");
		edt(() -> { panels.forEach(GXWorkpanel::dispose); return null; });
	}

	private static JToolBar toolBar(GXWorkpanel p)
	{
		// Index 1 relies on the text field being added first, at index 0, and the toolbar after
		// it.
		return (JToolBar) p.getContentPane().getComponent(1);
	}

	/** The menus with their items, separators as "-", then the toolbar's tooltips. */
	private static String menus(GXWorkpanel p)
	{
		String s = "";
		for (MenuElement m : p.getJMenuBar().getSubElements())
		{
			s += ((JMenu) m).getText() + ":";
			for (Component c : ((JMenu) m).getMenuComponents())
				s += (c instanceof JMenuItem ? ((JMenuItem) c).getText() : "-") + ",";
			s += " ";
		}
		for (Component c : toolBar(p).getComponents())
			s += (c instanceof JButton ? ((JButton) c).getToolTipText() : "|") + " ";
		return s;
	}

	private static void click(GXWorkpanel p, String commands) throws Exception
	{
		edt(() -> {
			// Each command clicks every matching item in every menu, so "gx_paste gx_paste" pastes
			// twice and an unknown command does nothing.
			for (String command : commands.split(" "))
				for (MenuElement m : p.getJMenuBar().getSubElements())
					for (Component c : ((JMenu) m).getMenuComponents())
						if (c instanceof JMenuItem && ((JMenuItem) c).getActionCommand().equals(command))
							((JMenuItem) c).doClick();
			return null;
		});
	}

	@Test
	public void workPanelBar() throws Exception
	{
		assertEquals("File:Close,Exit, Edit:Cut,Copy,Paste,Delete,-,Select all, Actions:Refresh, "
			+ "Help:Index,Search,-,About, Cut Copy Paste | Refresh | Help ", menus(panel(false)));
		// Set before the second panel is built, so only that bar gains a Window menu.
		System.setProperty("MDI_FORMS", "true");
		assertTrue(menus(panel(false)).contains("Actions:Refresh, Window:Arrange,Cascade,-, Help:"));
	}

	@Test
	public void transactionBar() throws Exception
	{
		assertEquals("File:Exit,Close, Edit:Cut,Copy,Paste,Delete,-,Select all, View:Previous,First,Next,Last, "
			+ "Actions:Confirm,Select,Refresh,Delete record, Help:Index,Search,-,About, Cut Copy Paste | Refresh | Help ",
			menus(panel(true)));
	}

	@Test
	public void commandsReachThePanel() throws Exception
	{
		GXWorkpanel p = panel(true);
		JTextField field = (JTextField) p.getContentPane().getComponent(0);
		// The edit commands act on the focused component, so the field needs focus first.
		EditPictureTest.focus(field);
		String own = "gx_prev gx_first gx_next gx_last gx_confirm gx_select gx_refresh gx_delrec gx_index gx_search gx_about";
		click(p, own);
		// Component 4 is Refresh, after Cut, Copy, Paste and a separator, so it adds one more
		// gx_refresh.
		edt(() -> { ((JButton) toolBar(p).getComponent(4)).doClick(); return null; });
		assertEquals(own + " gx_refresh", String.join(" ", received));
		click(p, "gx_selectall gx_cut");
		assertEquals("", field.getText());
		// Two pastes give "hellohello"; select all, copy and delete leave it empty, and the last
		// paste restores it.
		click(p, "gx_paste gx_paste gx_selectall gx_copy gx_delete gx_paste");
		assertEquals("hellohello", field.getText());
		click(p, "gx_close");
		assertFalse(p.isDisplayable() || GXWorkpanel.getPanels().contains(p));
	}

	@Test
	public void windowMenuListsThePanels() throws Exception
	{
		System.setProperty("MDI_FORMS", "true");
		GXWorkpanel first = panel(false), second = panel(true);
		// Menu 4 follows File, Edit, View and Actions on the transaction bar.
		JMenu window = second.getJMenuBar().getMenu(4);
		edt(() -> { window.setSelected(true); window.setSelected(false); window.setSelected(true); return null; });
		assertTrue(menus(second).contains("Window:Arrange,Cascade,-,panel 0,panel 1, "));
		// Item 3 is "panel 0", after Arrange, Cascade and the separator.
		edt(() -> { window.getItem(3).doClick(); return null; });
		// Focus arrives later, so this polls up to 100 times at 50 ms, about five seconds.
		for (int i = 0; i < 100 && !first.isFocused(); i++)
			Thread.sleep(50);
		assertTrue(first.isFocused());
		click(second, "gx_cascade");
		assertEquals(30, second.getX());
		click(second, "gx_arrange");
		// Arrange puts second just right of first, so its x equals first's width.
		assertEquals(first.getWidth(), second.getX());
	}
}
