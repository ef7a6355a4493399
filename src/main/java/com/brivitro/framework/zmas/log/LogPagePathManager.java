/*
 * Holds a lazily created singleton trail of at most 20 page names, evicting the oldest first, and
 * renders it as an arrow-joined path or returns the newest name.
 */
package com.brivitro.framework.zmas.log;


import java.util.ArrayList;
import java.util.List;

public class LogPagePathManager {
	private static final int MAX_PAGE = 20;
	private static final String JOINT = " -> ";
	private static LogPagePathManager instance = null;
	private List<String> pathList;
	private LogPagePathManager(){
		pathList = new ArrayList<>();
	}
	public static LogPagePathManager getInstance(){
		if(instance == null) {
			instance = new LogPagePathManager();
		}
		return instance;
	}
	public void addPath(String pathName) {
		if(pathList.size() == MAX_PAGE) {
			pathList.remove(0);
		}
		pathList.add(pathName);
	}
	public String getPath() {
		StringBuilder sb = new StringBuilder();
		for(String pathName : pathList) {
			sb.append(JOINT).append(pathName);
		}
		// Every name gets a leading separator, so the first one is stripped: [A, B] yields "A ->
		// B".
		return sb.toString().replaceFirst(JOINT,"");
	}
	public String getTop() {
		return pathList.isEmpty() ? null : pathList.get(pathList.size() - 1);
	}

}
