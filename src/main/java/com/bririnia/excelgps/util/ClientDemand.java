/*
 * Mutable holder pairing an integer command id and a string client id with two coordinate values,
 * all four set by the constructor and each readable and replaceable through its own getter and
 * setter.
 */
package com.bririnia.excelgps.util;

public class ClientDemand {
	private int commandId;
	private String clientId;
	private double clientLatitude, clientLongitude;
	
	/**
	 * Arguments are stored in order (lat, then ln), with no range, null or NaN checks.
	 */
	public ClientDemand(int commandId, String clientId, double lat, double ln) {
		this.commandId = commandId;
		this.clientId = clientId;
		clientLatitude = lat;
		clientLongitude = ln;
	}
	public int getCommandId() {
		return commandId;
	}
	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public double getClientLatitude() {
		return clientLatitude;
	}
	public void setClientLatitude(double clientLatitude) {
		this.clientLatitude = clientLatitude;
	}
	public double getClientLongitude() {
		return clientLongitude;
	}
	public void setClientLongitude(double clientLongitude) {
		this.clientLongitude = clientLongitude;
	}
}
