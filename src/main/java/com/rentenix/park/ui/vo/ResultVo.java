/*
 * Serializable outcome for the result page: a success flag plus a result type code.
 */
package com.rentenix.park.ui.vo;

import java.io.Serializable;

/**
 * 结果页面vo
 */
public class ResultVo implements Serializable {


    public boolean resultState;//true表示成功，false表示失败

    public int resultType;//结果类型
}
