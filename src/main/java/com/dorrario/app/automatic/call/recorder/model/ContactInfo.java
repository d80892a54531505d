/*
 * Serializable record of one recorded call, filled through setters. RecordService fills one when
 * it creates an output file and inserts it into the call database. Equality rests only on the file
 * path.
 */
package com.dorrario.app.automatic.call.recorder.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {
	/**
	 * 0 for an incoming call and 1 for an outgoing one, as RecordService sets it.
	 */
	private long callType;
	/**
	 * RecordService stores the raw phone number here.
	 */
	private String  contactName;
	/**
	 * Day as dd MM yyyy. The time field holds HH:mm.
	 */
	private String date;
	private String fileName;
	private String filePath;
	private long fileSize;
	private long duration;
	private long endTime;
	/**
	 * RecordService sets 1 when it creates the record.
	 */
	private long status;
	/**
	 * RecordService stores the contact display name here, or an empty string when the lookup
	 * returns the number itself.
	 */
	private String  phoneNumber;
	private long contactId;
	private String time;
	/**
	 * Milliseconds since the epoch when the output file was created.
	 */
	private long timestamp;
	private long id;
	private long exclude;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getExclude() {
		return exclude;
	}
	public void setExclude(long exclude) {
		this.exclude = exclude;
	}
	
	public long getCallType() {
		return callType;
	}
	public void setCallType(long callType) {
		this.callType = callType;
	}
	
	public void setDate(String date){
	   this.date = date;
	}


	public String getDate(){
	   return date;
	}

	
	public void setFileName(String fileName){
	    this.fileName = fileName;
	}

	
	
	public void setFileSize(long fileSize){
	    this.fileSize = fileSize;
	}

	
	public long getFileSize(){
	    return fileSize;
	}
	
	public void setPhoneNumber(String phoneNumber){
	    this.phoneNumber = phoneNumber;	
	 }

	

	
	public void setContactId(long contactId){
	    this.contactId = contactId;
	}
	
	public String getFileName(){
	    return fileName;
	}
	
	public void setContactName(String contactName){
	    this.contactName = contactName;
	}

	

	
	public void setDuration(long duration){
	    this.duration = duration;
	}
	public long getContactId(){
	    return contactId;
	}
	public void setFilePath(String filePath){
	    this.filePath = filePath;
	}
	
	public void setEndTime(long endTime){
	    this.endTime = endTime;
	}

	/**
	 * Only an object of exactly the same class can be equal, and then only by file path, so a
	 * subclass instance never equals a ContactInfo.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj.getClass() == getClass()) {
			ContactInfo other = (ContactInfo) obj;

			if (getFilePath().equals(other.getFilePath())) {
				return true;
			}

		}
		return false;
	}
	public long getDuration(){
	    return duration;
	}
	public void setTime(String time){
	    this.time = time;
	}
	public void setStatus(long status){
	    this.status = status;
	}
	
	public long getEndTime(){
	    return endTime;
	}
	
	public void setTimestamp(long timestamp){
	    this.timestamp = timestamp;
	}
	public String getPhoneNumber(){
	    return phoneNumber;
	}
	public long getStatus(){
	    return status;
	}
	public String getContactName(){
	    return contactName;
	}
	public String getFilePath(){
	    return filePath;
	}
	public String getTime(){
	    return time;
	}
	public long getTimestamp(){
	    return timestamp;
	}

	
}
