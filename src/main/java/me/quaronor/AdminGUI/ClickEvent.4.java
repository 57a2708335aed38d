package me.quaronor.AdminGUI;

import org.bukkit.event.Listener;

public class ClickEvent implements Listener {

}
