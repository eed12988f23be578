package cn.galrino.sqm.ui.widget.panel

/**
 * 聊天界面的面板，包含表情、发文件等
 */

interface IPanel {
}
