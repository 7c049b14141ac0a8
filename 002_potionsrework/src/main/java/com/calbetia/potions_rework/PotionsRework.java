package com.calbetia.potions_rework;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PotionsRework implements ModInitializer {
	/**
	 * Also names the logger below, so every log line from this mod carries this id.
	 */
	public static final String MOD_ID = "potions-rework";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
