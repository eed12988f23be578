package cn.galrino.sqm.utils.upgrade;

/**
 * State of one update check, created by UpdateHelper for each check; it carries nothing yet.
 */
public class UpdateInfoData {
}
