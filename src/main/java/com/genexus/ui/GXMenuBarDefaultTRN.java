/*
 * Builds the menu bar and toolbar for a transaction work panel. Besides File, Edit and Help, it
 * has a View menu for moving between records (previous, first, next, last). Its Actions menu holds
 * confirm, select, refresh and delete-record commands, and a Window menu is added only when MDI
 * forms are enabled. Labels come from the client messages by key, and each item is identified by a
 * "gx_" command name. menuActionPerformed returns false for every command.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final class GXMenuBarDefaultTRN extends GXMenuBar
{
  	public GXMenuBarDefaultTRN(GXWorkpanel wp)
  	{
    	super(wp);
  	}
  	protected void initialize()
  	{
  	}
  	/**
  	 * Menus are added left to right in call order; within each menu, items appear in the order
  	 * they are added, so File lists Exit before Close here.
  	 */
  	protected void initMenuBar()
  	{
    	Messages msg = Application.getClientMessages();
    	IMenu gxm = UIFactory.getMenu(msg.getMessage("GXM_mnufile"),"gx_file","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuexit"),"gx_exit","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuclose"),"gx_close","",0,false,true,false);
    
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuedit"),"gx_edit","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnucut"),"gx_cut","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnucopy"),"gx_copy","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnupaste"),"gx_paste","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnudelete"),"gx_delete","",0,false,true,false);
    	// A final true flag with empty label and command adds a separator, here between the
    	// clipboard items and Select All.
    	addMenuItem(gxm,"","","",0,false,true,true);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuselectall"),"gx_selectall","",0,false,true,false);
    
    	// Record navigation commands; the item order, not the command names, sets how they appear.
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuview"),"gx_view","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuprev"),"gx_prev","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnufirst"),"gx_first","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnunext"),"gx_next","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnulast"),"gx_last","",0,false,true,false);
    
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuactions"),"gx_actions","",0,true);
    	add(gxm);
    	// Confirm, select, refresh and delete-record are the transaction actions; refresh also has
    	// a toolbar button.
    	addMenuItem(gxm,msg.getMessage("GXM_mnuconfirm"),"gx_confirm","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuselect"),"gx_select","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnurefresh"),"gx_refresh","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnudelrec"),"gx_delrec","",0,false,true,false);
    	// The Window menu depends on the MDI_FORMS client preference; its listener comes from
    	// WindowsMenuItem after the fixed arrange and cascade items and a separator.
    	if (Application.getClientPreferences().getMDI_FORMS())
    	{
			gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuwindow"),"gx_window","",0,true);
			add(gxm);
    		addMenuItem(gxm,msg.getMessage("GXM_mnuarrange"),"gx_arrange","",0,false,true,false);
    		addMenuItem(gxm,msg.getMessage("GXM_mnucascade"),"gx_cascade","",0,false,true,false);
    		gxm.addSeparator();
    		gxm.addActionListener(WindowsMenuItem.getActionListener(gxm));
		}
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuhelp"),"gx_help","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuindex"),"gx_index","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnusearch"),"gx_search","",0,false,true,false);
    	// A separator, as in the Edit menu.
    	addMenuItem(gxm,"","","",0,false,true,true);
   		addMenuItem(gxm,msg.getMessage("GXM_mnuabout"),"gx_about","",0,false,true,false);
   		// The toolbar reuses the menu command names gx_cut, gx_copy, gx_paste, gx_refresh and
   		// gx_help, so a button and its menu item send the same command.
   		addToolBarButton("cut.gif","gx_cut",msg.getMessage("GXM_toolcut"),true,false);
   		addToolBarButton("copy.gif","gx_copy",msg.getMessage("GXM_toolcopy"),true,false);
   		addToolBarButton("paste.gif","gx_paste",msg.getMessage("GXM_toolpaste"),true,false);
   		// Separators split cut/copy/paste, refresh and help into groups.
   		addToolBarButton("","","",true,true);
   		addToolBarButton("paint.gif","gx_refresh",msg.getMessage("GXM_toolrefresh"),true,false);
   		addToolBarButton("","","",true,true);
   		addToolBarButton("help.gif","gx_help",msg.getMessage("GXM_toolhelp"),true,false);
  	}
	/**
	 * Returns false for every command name, so no command is handled in this class.
	 */
	public boolean menuActionPerformed(String cmdName)
	{
		return false;
	}
}
