/*
 * Runs one quiz session over the quest rows a subclass selects. The constructor has the subclass
 * build the levels and open the quest cursor; the caller must then set a GameLink and call
 * firstInit before calling answer. Each quest shows a scaled car image and three shuffled car
 * names through the link. answer checks the chosen button's car id, adds the quest's complexity to
 * the score and may raise the level. It then loads the next quest or ends the session. The
 * cursor's current row is the current quest, shared by questLoad, nextQuest and answer.
 */
package ru.ixvilor.carsmaster;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.ixvilor.carsmaster.db.DBHelper;
import ru.ixvilor.carsmaster.utils.Utils;

public abstract class CarsGame {
	
	/**
	 * Car ids in button order, written by questLoad and read by answer, so a button index must be
	 * below ANSWER_COUNT.
	 */
	private int[] idsCar = new int[ANSWER_COUNT];
	public static final int ANSWER_COUNT = 3;
	
	protected Context cont;
	
	protected AssetManager assetManager;
	
	protected SQLiteDatabase db;
	protected DBHelper helper;
	
	protected GameLink mLink;
	
	protected Cursor quests;
	protected List<Level> levels = new ArrayList<Level>();
	
	/**
	 * 1-based and kept in step with the cursor row; nextQuest increments it before moving the
	 * cursor.
	 */
	protected int currentQuest = 1;
	protected int currentScores = 0;
	protected Level currentLevel;
	
	/**
	 * Order matters: levels must exist before levels.get(0), and the database must be open before
	 * selectQuests queries it.
	 */
	public CarsGame(Context cont) {
		this.cont = cont;
		initLevels();
		currentLevel = levels.get(0);
		assetManager = cont.getAssets();
		initDB();
		selectQuests();
	}
	
	public void setLink(GameLink link){
		this.mLink = link;
	}
	
	public void firstInit(){
		questLoad(quests, currentQuest);
	}
	
	public void close(){
		quests.close();
	}
	
	private void initDB(){
		helper = DBHelper.getInstance(cont);	
		db = helper.getReadableDatabase();
	}
	 
	 /**
	  * In portrait the image is scaled to screen width, otherwise to screen height and width. The
	  * first bitmap is recycled only after bt2 has been made from it.
	  */
	 private void setImageAvto(Cursor cur){
			Bitmap bt = Utils.decodeSampledBitmapFromAsset(
					assetManager,
					cur.getString(cur.getColumnIndex("img")),
					cont.getResources().getDisplayMetrics().widthPixels,
					cont.getResources().getDisplayMetrics().heightPixels);
			Bitmap bt2;
			if (cont.getResources().getDisplayMetrics().heightPixels > cont.getResources().getDisplayMetrics().widthPixels){
				bt2 = Utils.makeBitmapWithWidth(bt, cont.getResources().getDisplayMetrics().widthPixels, Bitmap.Config.RGB_565);
			}
			else{
				bt2 = Utils.makeBitmapWithHeightAndWidth(bt, 
						cont.getResources().getDisplayMetrics().heightPixels, 
						cont.getResources().getDisplayMetrics().widthPixels, 
						Bitmap.Config.RGB_565);
			}
			bt.recycle();
			mLink.setImage(bt2);
	}
	
	/**
	 * Uses whatever row the cursor is on; the cursor's column values drive the image, the correct
	 * car and the answers query.
	 */
	private void questLoad(Cursor cur, int questNum) {

		mLink.setScoresText("" + currentScores);
		mLink.setLevelText(cont.getString(cont.getResources().getIdentifier(
				currentLevel.getName(), "string", cont.getPackageName())));
		setImageAvto(cur);

		int quest_id = cur.getInt(cur
				.getColumnIndex("quest_id"));
		int quest_car_id = cur.getInt(cur
				.getColumnIndex("cars_id"));

		// Rows with require set to 1, or with the correct car, must appear on a button; the rest
		// form the pool of random wrong answers.
		Cursor c = db.query("answers_view", null,
				"quest_id=" + quest_id, null,
				null, null, null);

		List<AnswerItem> reqList = new ArrayList<AnswerItem>();
		List<AnswerItem> answerList = new ArrayList<AnswerItem>();

		c.moveToFirst();

		// Required answers and the right one always go on the buttons
		for (int i = 0; i < c.getCount(); i++) {
			String carName = c.getString(c
					.getColumnIndex("cars_name"));
			int carId = c.getInt(c
					.getColumnIndex("car_id"));
			if (c.getInt(c
					.getColumnIndex("require")) == 1
					|| carId == quest_car_id)
				reqList.add(new AnswerItem(carName, carId));
			else
				answerList.add(new AnswerItem(carName, carId));
			c.moveToNext();
		}
		c.close();

		Random rnd = new Random();

		// Example: if only the correct car is required, missingCount is 3 - 1 = 2, so two pool
		// entries are drawn, and removal keeps them distinct.
		int missingCount = ANSWER_COUNT - reqList.size();
		for (int i = 0; i < missingCount; i++) {
			int r = rnd.nextInt(answerList.size());
			reqList.add(answerList.remove(r));
		}

		List<AnswerItem> finalList = new ArrayList<AnswerItem>();

		// Drawing random indices out of reqList shuffles the buttons, so the right answer's
		// position changes from quest to quest.
		while (reqList.size() > 0) {
			int r = rnd.nextInt(reqList.size());
			finalList.add(reqList.remove(r));
		}

		for (int i = 0; i < finalList.size(); i++) {
			mLink.setBtnText(i, finalList.get(i).getCarName());
			idsCar[i] = finalList.get(i).getCarId();
		}

	}
	
	private void gameOver(){
		mLink.gameOver(currentScores, currentLevel.getName());
	}
	
	private void endGame(){
		mLink.endGame(currentScores, currentLevel.getName());
	}
	
	private void nextQuest(){	
		currentQuest++;
		// Past the last row the session ends through endGame instead of loading another quest.
		if (currentQuest <= quests.getCount()){
			quests.moveToNext();
			questLoad(quests, currentQuest);	
		} else {
			endGame();
		}
	}
	
	/**
	 * num is a button index into idsCar, compared against the current quest row's car.
	 */
	public void answer(int num){	
		if (quests.getInt(quests.getColumnIndex("cars_id")) == idsCar[num]) {
			currentScores += quests.getInt(quests.getColumnIndex("complexity"));
			// Index 0 is the starting level, so the search starts at 1. Example: in the main game
			// a correct answer on quest 30 gives 31, which matches Dilettant, so levelUp fires
			// before quest 31 loads.
			for (int i = 1; i < levels.size(); i++){
				if ((currentQuest+1) == levels.get(i).getQuestNum()){
					mLink.levelUp(levels.get(i).getName(), currentScores);
					currentLevel = levels.get(i);
				}
			}
			nextQuest();
		} else {
			gameOver();
		}
	}
	
	abstract void initLevels();
	abstract void selectQuests();
	
	/**
	 * Implemented by the screen that shows the game; every visible change and every session
	 * outcome goes through these callbacks.
	 */
	public interface GameLink{
		public void gameOver(int result, String levelTag);
		public void endGame(int result, String levelTag);
		public void levelUp(String level, int result);
		public void showAd();
		
		public void setImage(Bitmap bt);
		public void setBtnText(int numBtn, String text);
		public void setLevelText(String text);
		public void setScoresText(String text);
	}
	
	
			
}
