package io.abot.talking.bean;

  /**
   * - 主要功能描述: 通话类型
   * @enum 语音、视频.
   */
  public enum ChatType implements CodeEnum{

    /**
     * Codes 0 and 1 match CMD_TYPE_SUB VOICE and VIDEO.
     */
    VOICE( 0), //语音
    VIDEO( 1) ; //视频

    private int code;

    ChatType(int code) {
      this.code = code;
    }

    @Override
    public int getCode() {
      return code;
    }
  }
