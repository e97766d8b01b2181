/*
 * Has no setters: the name and quest number given to the constructor come back unchanged from the
 * getters.
 */
package ru.ixvilor.carsmaster;

/**
 * A game level: its name is also the name of its string resource, and questNum is the quest
 * number at which it is reached.
 */
public class Level {
	
	private String name;
	private int questNum;
	
	public Level(String name, int questNum) {
		this.name = name;
		this.questNum = questNum;
	}
	
	public String getName() {
		return name;
	}
	
	public int getQuestNum() {
		return questNum;
	}
}
