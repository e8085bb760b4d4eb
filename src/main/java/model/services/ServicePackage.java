/*
 * A response whose datas field holds a list of service entries.
 */
package model.services;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.ArrayList;

/**
 * 一类服务的列表（服务页的子页，如本地服务）
 */
public class ServicePackage extends VocBaseResponse {
    public ArrayList<ServiceItem> datas;
}
