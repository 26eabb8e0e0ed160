package app.hud;

/**
 * Process-wide static state shared by every animation. Values persist across rounds until
 * resetFlags or computeLayout runs again.
 */
public final class GameState {
    // can the bowling smash sound play again?
    public static boolean bowlingSmashEffectSound = true;

    // can the flowerpot smash sound play again?
    public static boolean flowerpotSmashEffectSound = true;

    //can the jump sound play again?
    public static boolean catJumpSound = true;

    //can the game over sound play again?
    public static boolean gameOverSound = true;

    //general layout values
    public static int margin;
    public static int topPadding;

    public static int gameOverX;

    // layout depth values
    public static int groundY;
    public static int midY;
    public static int horizonY;
    public static int skyY;

    // layout x/y positions
    public static int flowerpotY;
    public static int splashY;
    public static int flashX;
    public static int flashY;
    public static int shadowY;
    public static int catX;
    public static int catY;
    public static int obstacleX;
    public static int obstacleY;
    public static int pawX;
    public static int cloudY;


    //set up game init flags
    public static boolean catActive = true;
    public static boolean bowlingActive = true;
    public static boolean flowerpotActive = true;
    public static boolean catHalfWayDown = false;
    public static boolean kicked = false;
    public static boolean ballKickReady = false;
    public static boolean ballCaught = false;
    public static boolean flashEffectSound = true;
    public static boolean splashEffectSound = true;


    // reset all the flags above
    public static void resetFlags() {
        catActive = true;
        bowlingActive = true;
        flowerpotActive = true;
        catHalfWayDown = false;
        kicked = false;
        ballKickReady = false;
        ballCaught = false;
        flashEffectSound = true;
        splashEffectSound = true;

        bowlingSmashEffectSound = true;
        flowerpotSmashEffectSound = true;
        catJumpSound = true;
        gameOverSound = true;
    }

    // compute layout values, using screen dimensions
    public static void computeLayout(int screenWidth, int screenHeight) {
        // standard margin value, small
        margin = Math.round(0.01875f*screenWidth);

        // layout top padding
        topPadding = Math.round(0.03125f*screenHeight);

        // skewed horizon Y position (perspective and depth values)
        horizonY = Math.round(screenHeight *0.375f);
        skyY = Math.round(screenHeight *0.3333f);
        midY = Math.round(screenHeight *0.5f);

        groundY = Math.round(screenHeight *0.52083f);

        // x-translated position of obstacle objects
        obstacleX = Math.round(screenWidth*0.65f);

        obstacleY = Math.round(screenHeight *0.59375f);

        // set cat x/y position
        catX = Math.round(screenWidth*0.625f);
        catY = Math.round(screenHeight *0.5f);

        // flowerpot y position
        flowerpotY = Math.round(screenHeight *0.5f);

        // flash x/y position
        flashX = catX + Math.round(screenWidth*0.0625f);
        flashY = Math.round(screenHeight *0.5f);

        // splash y position
        splashY = Math.round(screenHeight *0.3125f);

        // shadow y position
        shadowY = Math.round(screenHeight *0.375f);

        // initial position for paw
        pawX = catX + Math.round(screenWidth*0.0875f);

        // initial position for clouds
        cloudY = Math.round(screenHeight *0.0625f);

        // Copies pawX, so this line must follow the pawX line.
        gameOverX = pawX;
    }

}
